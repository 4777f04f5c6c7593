package com.oblera.pulse.tracker.environment;

import androidx.lifecycle.MutableLiveData;

/**
 * The identity values the tracker publishes; static, so every environment shares them. The
 * tracker's identity handling posts to them.
 */
public final class LiveDataHolder {

    public static final MutableLiveData<String> environmentIdLiveData = new MutableLiveData<>();
    public static final MutableLiveData<String> jweTokenLiveData = new MutableLiveData<>();
    public static final MutableLiveData<String> userIdLiveData = new MutableLiveData<>();
    public static final MutableLiveData<Boolean> doTrackingLiveData = new MutableLiveData<>();

    private LiveDataHolder() {
    }
}
