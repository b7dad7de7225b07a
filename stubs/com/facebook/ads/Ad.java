package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's ad type (the SDK is not rebuilt here).
 */
public interface Ad {
}
