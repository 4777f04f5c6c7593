/*
 * Tracks in SharedPreferences whether a highlight tooltip still has to be shown. Reading reports
 * the stored flag, and persisting clears it, so once persistHighlight has run, hasToShowHighlight
 * reports false.
 */
package com.oblera.domain.messaging.repositories.source.highlight;

import android.content.SharedPreferences;

import com.google.auto.value.AutoValue;

import io.reactivex.Observable;

@AutoValue
public abstract class SharedPreferencesHighlightDataSource implements HighlightDataSource {

    public static final String SHARED_PREFERENCES_TOOL_TIP_HAS_TO_SHOW =
            "SHARED_PREFERENCES_TOOL_TIP_HAS_TO_SHOW";

    @Override
    public Observable<Boolean> hasToShowHighlight() {
        // A missing key defaults to true, so the highlight is reported as pending until it has
        // been persisted once.
        return Observable.just(getSharedPreferences().getBoolean(
                SHARED_PREFERENCES_TOOL_TIP_HAS_TO_SHOW, true));
    }

    @Override
    public Observable<Void> persistHighlight() {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(SHARED_PREFERENCES_TOOL_TIP_HAS_TO_SHOW, false);
        // apply writes asynchronously, so a read made right after this call may come before the
        // write reaches disk.
        editor.apply();
        // Completes without emitting any item; subscribers see only completion.
        return Observable.empty();
    }

    public static SharedPreferencesHighlightDataSource create(SharedPreferences sharedPreferences) {
        return new AutoValue_SharedPreferencesHighlightDataSource(sharedPreferences);
    }

    abstract SharedPreferences getSharedPreferences();
}
