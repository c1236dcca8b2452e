/*
 * Declares no fields or methods, so it holds no data beyond its type.
 */
package com.renlelin.www.qyhmobile.entity;

public class EnterpriseDoneProductBean  {
}
