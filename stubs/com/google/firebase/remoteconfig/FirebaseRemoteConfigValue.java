// Stand-in for Firebase Remote Config (not served by any registry): only the members this project calls. Fetches nothing: values are the in-app defaults.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    long asLong();
    double asDouble();
    String asString();
    byte[] asByteArray();
    boolean asBoolean();
    int getSource();
}
