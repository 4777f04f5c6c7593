// Stand-in for the Yandex Mobile Ads mediation adapter API, com.monetization.ads.mediation (not served by any registry): only the members this project calls.
package com.monetization.ads.mediation.base.initialize;

public abstract class MediatedAdapterInitializationResult {
    private MediatedAdapterInitializationResult() {}

    public static final class Success extends MediatedAdapterInitializationResult {
        public static final Success INSTANCE = new Success();
        private Success() {}
    }

    public static final class Failure extends MediatedAdapterInitializationResult {
        private final int code;
        private final String description;
        public Failure(int code, String description) { this.code = code; this.description = description; }
        public int getCode() { return code; }
        public String getDescription() { return description; }
    }
}
