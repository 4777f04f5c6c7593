/*
 * Holds the DataStore string keys for the display view of adverts and of shop adverts in the
 * annotation's companion object.
 */
package prefs.keys

import androidx.datastore.preferences.core.stringPreferencesKey

@Retention(AnnotationRetention.BINARY)
annotation class DisplayViewKeys {

    companion object DisplayViewKeysHolder {
        val advertsDisplayViewKey = stringPreferencesKey(name = "ADVERTS_DISPLAY_VIEW")
        val shopAdvertsDisplayViewKey = stringPreferencesKey(name = "SHOP_ADVERTS_DISPLAY_VIEW")
    }
}
