// Stand-in for the Maticoo (zMaticoo) ads SDK (not served by any registry): only the members this project calls. No ad is ever served.
package com.maticoo.sdk.ad.video;

public final class VideoOptions {
    private final boolean startMuted;

    private VideoOptions(boolean startMuted) { this.startMuted = startMuted; }

    public boolean isStartMuted() { return startMuted; }

    public static final class Builder {
        private boolean startMuted = true;
        public Builder setStartMuted(boolean muted) { startMuted = muted; return this; }
        public VideoOptions build() { return new VideoOptions(startMuted); }
    }
}
