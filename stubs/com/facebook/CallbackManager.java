package com.facebook;

/**
 * Stand-in for the Facebook SDK's callback manager (the SDK is not rebuilt here).
 */
public interface CallbackManager {

    class Factory {

        public static CallbackManager create() {
            // No onActivityResult here, unlike the SDK's manager.
            return new CallbackManager() {
            };
        }
    }
}
