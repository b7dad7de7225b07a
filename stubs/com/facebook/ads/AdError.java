package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's load error (the SDK is not rebuilt here).
 */
public class AdError {

    public static final AdError NO_FILL = new AdError("No fill");

    /**
     * Only a message here, without the SDK's error code.
     */
    private final String message;

    AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
