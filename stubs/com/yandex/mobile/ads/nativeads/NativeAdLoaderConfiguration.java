// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): only the members this project calls. Loads nothing.
package com.yandex.mobile.ads.nativeads;

public final class NativeAdLoaderConfiguration {
    private final String blockId;
    private final boolean shouldLoadImagesAutomatically;
    private final String[] imageSizes;

    private NativeAdLoaderConfiguration(Builder b) {
        blockId = b.blockId; shouldLoadImagesAutomatically = b.shouldLoadImagesAutomatically; imageSizes = b.imageSizes;
    }

    public String getBlockId() { return blockId; }
    /**
     * This flag is only held, because the loader stub ignores its configuration; the real SDK
     * fetches images itself when the flag is true.
     */
    public boolean shouldLoadImagesAutomatically() { return shouldLoadImagesAutomatically; }
    public String[] getImageSizes() { return imageSizes; }

    public static final class Builder {
        private final String blockId;
        private final boolean shouldLoadImagesAutomatically;
        private String[] imageSizes = new String[0];

        public Builder(String blockId, boolean shouldLoadImagesAutomatically) {
            this.blockId = blockId; this.shouldLoadImagesAutomatically = shouldLoadImagesAutomatically;
        }

        public Builder setImageSizes(String... sizes) { imageSizes = sizes; return this; }
        public NativeAdLoaderConfiguration build() { return new NativeAdLoaderConfiguration(this); }
    }
}
