// Stand-in for the Huawei HMS / AppGallery Connect SDK (not served by any registry): only the members this project calls. No HMS Core is present, so nothing reaches a Huawei service.
package com.huawei.wisesecurity.kfs.crypto.key;

/** The JCA key store a key lives in. */
public enum KeyStoreProvider {
    ANDROID_KEYSTORE("AndroidKeyStore");

    private final String name;

    KeyStoreProvider(String name) { this.name = name; }

    public String getName() { return name; }
}
