package com.cat.sdk.model;

import java.io.Serializable;

/**
 * Handed to ADNativListener.onAdcomplete when a native ad has loaded. The ad itself is rendered by
 * the channel, so no material is carried here.
 */
public class NativADInfo implements Serializable {
}
