// Stand-in for the Maticoo (zMaticoo) ads SDK (not served by any registry): only the members this project calls. No ad is ever served.
package com.maticoo.sdk;

public final class InitConfiguration {
    private final String appKey;
    private final boolean logEnable;

    private InitConfiguration(Builder b) { appKey = b.appKey; logEnable = b.logEnable; }

    public String getAppKey() { return appKey; }
    public boolean isLogEnable() { return logEnable; }

    public static final class Builder {
        private String appKey;
        private boolean logEnable;

        public Builder appKey(String appKey) { this.appKey = appKey; return this; }
        public Builder logEnable(boolean enable) { this.logEnable = enable; return this; }
        public InitConfiguration build() { return new InitConfiguration(this); }
    }
}
