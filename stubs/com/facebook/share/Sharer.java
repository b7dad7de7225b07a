package com.facebook.share;

/**
 * Stand-in for the Facebook SDK's sharer (the SDK is not rebuilt here).
 */
public interface Sharer {

    class Result {
    }
}
