/*
 * Carries one android.net.Uri, set through the constructor or setUri. toString renders it inside
 * the text EventBusHeadEB{uri=...}.
 */
package com.renlelin.www.qyhmobile.entity;

import android.net.Uri;

public class EventBusHeadEB {

    private Uri uri;

    public EventBusHeadEB(Uri uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        // A null uri prints as the text "null" through string concatenation.
        return "EventBusHeadEB{" +
                "uri=" + uri +
                '}';
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
