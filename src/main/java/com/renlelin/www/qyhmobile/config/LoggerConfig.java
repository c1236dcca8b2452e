package com.renlelin.www.qyhmobile.config;

public class LoggerConfig {

    /**
     * config is show log
     */
    public static final boolean IS_SHOW_LOG = true;
}
