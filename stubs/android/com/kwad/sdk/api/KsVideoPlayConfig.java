/*
 * Stand-in for Kuaishou ad SDK (not served by any registry; an ad service is not rebuilt): play
 * options of a rewarded video; the placeholder has none, so null is as good as any.
 */
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
}
