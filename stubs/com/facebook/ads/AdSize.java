package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's banner size (the SDK is not rebuilt here).
 */
public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
