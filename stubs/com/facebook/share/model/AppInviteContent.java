/*
 * Keeps only one joined text, shown by toString, where the SDK class gives each URL its own
 * getter.
 */
package com.facebook.share.model;

/**
 * Stand-in for the Facebook SDK's app invite content (the SDK is not rebuilt here).
 */
public class AppInviteContent {

    private final String text;

    private AppInviteContent(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }

    public static class Builder {

        private String applinkUrl;
        private String previewImageUrl;

        public Builder setApplinkUrl(String applinkUrl) {
            this.applinkUrl = applinkUrl;
            return this;
        }

        public Builder setPreviewImageUrl(String previewImageUrl) {
            this.previewImageUrl = previewImageUrl;
            return this;
        }

        public AppInviteContent build() {
            return new AppInviteContent("applink=" + applinkUrl + ", preview=" + previewImageUrl);
        }
    }
}
