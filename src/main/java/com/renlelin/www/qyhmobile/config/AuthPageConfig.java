/*
 * Contract for setting up an authorization page and later releasing its registrations.
 */
package com.renlelin.www.qyhmobile.config;

public interface AuthPageConfig {

    void configAuthPage();

    void release();

}
