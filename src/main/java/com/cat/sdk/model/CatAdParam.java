/*
 * Holds the app key and place id built through Builder; ApiManager appends both to its request
 * urls.
 */
package com.cat.sdk.model;

/**
 * App key and ad place id that go with a request to the ad server.
 */
public class CatAdParam {
    public String appkey;
    public String adPlaceID;

    public CatAdParam(Builder builder) {
        this.appkey = builder.appkey;
        this.adPlaceID = builder.adPlaceID;
    }

    public String getAppkey() {
        return appkey;
    }

    public String getAdPlaceID() {
        return adPlaceID;
    }

    /**
     * Fields left unset stay null, and ApiManager sends a null value as an empty parameter.
     */
    public static class Builder {
        public String appkey;
        public String adPlaceID;

        public Builder setAppkey(String appkey) {
            this.appkey = appkey;
            return this;
        }

        public Builder setAdPlaceID(String adPlaceID) {
            this.adPlaceID = adPlaceID;
            return this;
        }

        /**
         * The constructor copies both values, so changing the Builder afterwards does not alter a
         * built param.
         */
        public CatAdParam build() {
            return new CatAdParam(this);
        }
    }
}
