/*
 * Subclasses FileProvider without changes, giving the app its own provider class.
 */
package com.renlelin.www.qyhmobile.utils;

import androidx.core.content.FileProvider;

public class CompanyTemplateProvider extends FileProvider {
}
