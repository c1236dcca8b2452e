/*
 * Stand-in for Kuaishou ad SDK (not served by any registry; an ad service is not rebuilt): an
 * image of a native ad. The placeholder ads carry none.
 */
package com.kwad.sdk.api;

public class KsImage {

    private final String imageUrl;

    public KsImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isValid() {
        return imageUrl != null && imageUrl.length() > 0;
    }
}
