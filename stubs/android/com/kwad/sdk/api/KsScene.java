/*
 * Stand-in for Kuaishou ad SDK (not served by any registry; an ad service is not rebuilt): what
 * to load: the position id and the number of ads.
 */
package com.kwad.sdk.api;

public class KsScene {

    private final long posId;
    private int adNum;
    private final boolean needShowMiniWindow;

    private KsScene(Builder builder) {
        this.posId = builder.posId;
        this.adNum = builder.adNum;
        this.needShowMiniWindow = builder.needShowMiniWindow;
    }

    public long getPosId() {
        return posId;
    }

    public int getAdNum() {
        return adNum;
    }

    public void setAdNum(int adNum) {
        this.adNum = adNum;
    }

    public static class Builder {
        private final long posId;
        private int adNum = 1;
        private boolean needShowMiniWindow;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder adNum(int adNum) {
            this.adNum = adNum;
            return this;
        }

        public Builder needShowMiniWindow(boolean needShowMiniWindow) {
            this.needShowMiniWindow = needShowMiniWindow;
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
