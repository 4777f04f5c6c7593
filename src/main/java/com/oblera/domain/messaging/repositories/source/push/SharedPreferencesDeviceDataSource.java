/*
 * Caches the last successful device registration in SharedPreferences so it does not have to be
 * repeated within two days. registerDevice answers only when the stored user-type-token code
 * matches the request and its timestamp is still fresh; otherwise it emits nothing.
 * populateRegistration writes the code and the current time, and populateUnregistration clears
 * both keys. One code and one timestamp are shared by both roles, so only one registration is
 * remembered at a time.
 */
package com.oblera.domain.messaging.repositories.source.push;

import android.content.SharedPreferences;

import com.oblera.domain.messaging.base.time.SystemTimeProvider;
import com.oblera.domain.messaging.base.time.TimeProvider;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class SharedPreferencesDeviceDataSource implements RegisterDeviceDataSource, UnregisterDeviceDataSource {

    private static final String EMPTY_STRING = "";
    /**
     * 2 days is 172,800,000 milliseconds.
     */
    private static final long REGISTRATION_TTL = TimeUnit.DAYS.toMillis(2);
    private static final String SHARED_PREFERENCES_PUSH_DATA_SOURCE = "SharedPreferencesPushDataSource";
    private static final String SHARED_PREFERENCES_PUSH_TIMESTAMP = "SharedPreferencesPushTimestamp";
    private final SharedPreferences sharedPreferences;
    private final TimeProvider timeProvider;

    public SharedPreferencesDeviceDataSource(SharedPreferences sharedPreferences) {
        // Uses the system clock; the second constructor lets a different TimeProvider supply the
        // time.
        this(sharedPreferences, new SystemTimeProvider());
    }

    public SharedPreferencesDeviceDataSource(SharedPreferences sharedPreferences, TimeProvider timeProvider) {
        this.sharedPreferences = sharedPreferences;
        this.timeProvider = timeProvider;
    }

    @Override
    public Observable<RegisterDeviceDTO> registerDevice(RegisterDeviceRequest registerDeviceRequest) {
        // A cache hit emits true; a miss completes empty, which gives no answer rather than
        // reporting the device as unregistered.
        if (!isRegistered(registerDeviceRequest.getUserId(), registerDeviceRequest.getDeviceType(),
                (registerDeviceRequest.getDeviceToken()))) {
            return Observable.empty();
        } else {
            return Observable.just(RegisterDeviceDTO.create(true));
        }
    }

    private boolean isRegistered(String userUuid, String deviceType, String token) {
        // Both must hold: the stored code has to match and the stored timestamp must still be
        // within the TTL.
        return containsPushKey(userUuid, deviceType, token) && isValid();
    }

    private boolean isValid() {
        // The check is strict, so with a save at time T, T + 172,799,999 is valid and T +
        // 172,800,000 is not; a missing timestamp reads as 0.
        return (timeProvider.getTime() - sharedPreferences
                .getLong(SHARED_PREFERENCES_PUSH_TIMESTAMP, 0)) < REGISTRATION_TTL;
    }

    private boolean containsPushKey(String userUuid, String deviceType, String token) {
        // The contains check comes first, so a missing key fails at once, and the empty-string
        // default is only a fallback for getString.
        return sharedPreferences.contains(SHARED_PREFERENCES_PUSH_DATA_SOURCE) && sharedPreferences
                .getString(SHARED_PREFERENCES_PUSH_DATA_SOURCE, EMPTY_STRING)
                .equals(generateCode(userUuid, deviceType, token));
    }

    private String generateCode(String userUuid, String deviceType, String token) {
        // For example, user "u1", type "android" and token "tok" give "u1-android-tok".
        return userUuid + "-" + deviceType + "-" + token;
    }

    @Override
    public void populateRegistration(RegisterDeviceRequest request, RegisterDeviceDTO registerDeviceDTO) {
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        sharedPreferencesEditor.putString(SHARED_PREFERENCES_PUSH_DATA_SOURCE,
                generateCode(request.getUserId(), request.getDeviceType(), request.getDeviceToken()));
        // Storing the current time with the code restarts the two-day window; apply makes both
        // writes asynchronously.
        sharedPreferencesEditor.putLong(SHARED_PREFERENCES_PUSH_TIMESTAMP, timeProvider.getTime());
        sharedPreferencesEditor.apply();
    }

    @Override
    public Observable<UnregisterDeviceDTO> unregisterDevice(UnregisterDeviceRequest unregisterDeviceRequest) {
        // Always completes empty, so this source never answers an unregistration itself.
        return Observable.empty();
    }

    @Override
    public void populateUnregistration(UnregisterDeviceRequest unregisterDeviceRequest,
            UnregisterDeviceDTO unregisterDeviceDTO) {
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        // Removes both keys whatever the request or DTO holds, so the next registerDevice call is
        // a miss.
        sharedPreferencesEditor.remove(SHARED_PREFERENCES_PUSH_DATA_SOURCE);
        sharedPreferencesEditor.remove(SHARED_PREFERENCES_PUSH_TIMESTAMP);
        sharedPreferencesEditor.apply();
    }
}
