// Stand-in for Firebase Remote Config (not served by any registry): only the members this project calls. Fetches nothing: values are the in-app defaults.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {
    void remove();
}
