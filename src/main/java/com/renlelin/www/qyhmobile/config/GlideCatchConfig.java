package com.renlelin.www.qyhmobile.config;

/**
 * Disk cache settings for Glide images.
 */
public class GlideCatchConfig {

    /**
     * config glide catch size ,default is 300000000 byte
     */
    public static final int GLIDE_CATCH_SIZE = 300000000;


    /**
     * app glide catch dir
     */
    public static final String GLIDE_CARCH_DIR = "image_catch";

}
