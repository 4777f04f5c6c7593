package flags

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.core.ApplicationProvider

/**
 * Local store of the my-ads screen: how many times each promo popup (by its config id) has been
 * shown on this device.
 */
class MyAdsFeatures(
    private val provider: ApplicationProvider,
) {

    private val prefs: SharedPreferences by lazy(LazyThreadSafetyMode.NONE) {
        provider.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun getPromoPopupShowCount(id: String): Int = prefs.getInt(KEY_PROMO_POPUP_SHOWN + id, 0)

    fun setPromoPopupShowCount(id: String, count: Int) {
        prefs.edit { putInt(KEY_PROMO_POPUP_SHOWN + id, count) }
    }

    private companion object {
        const val PREFS_NAME = "my_ads_features"
        const val KEY_PROMO_POPUP_SHOWN = "promo_popup_shown_"
    }
}
