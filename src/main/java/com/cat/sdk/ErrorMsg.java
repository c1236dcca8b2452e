/*
 * Fixed codes and texts passed to onAdFailed: codes in the 1000s concern SDK state, place ids,
 * config and the channel rotation, those in the 2000s a failed load of one ad type.
 */
package com.cat.sdk;

/**
 * Error codes and messages handed to the ad listeners' onAdFailed.
 */
public class ErrorMsg {

    public static final int INIT_ERROR = 1001;
    public static final int PLACEID_NULL = 1002;
    public static final int ADCONFIG_NULL = 1003;
    public static final int CHANNEL_POSITION_NULL = 1004;
    public static final int CHANNEL_MATCh_EXCEPTION = 1005;
    public static final int LOAD_NO_DATA_CONGIF = 1006;
    public static final int LOAD_LOOP0_CONGIF = 1007;
    public static final int LOAD_RETURN_LOOP = 1008;

    /**
     * Each ad type has its own no-ad code, so a listener can tell the types apart; splash also has
     * a separate code for a failed load.
     */
    public static final int SPLEASH_LOAD_NOAD = 2001;
    public static final int SPLEASH_LOAD_FAILE = 2002;
    public static final int NATIVE_LOAD_NOAD = 2003;
    public static final int REWARDVIDEO_LOAD_NOAD = 2004;

    public static final String SDKINIT_ERROR = "sdk is not init";
    public static final String PLACE_EMPTY = "place id is empty";
    public static final String ADCONFIG_ERROR = "ad config error";
    public static final String LOAD_FAILE_NOAD = "no ad";
    public static final String AD_RULER_ERROR = "no channel left to load";
    public static final String AD_LOOPNUM_ZONE = "load attempts used up";
}
