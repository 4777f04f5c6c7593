package advertintent

import android.content.Context
import android.content.Intent
import app.navigation.AdvertIntentProvider
import by.zalrezo.adview.ui.AdViewActivity

class AdvertIntentProviderImpl : AdvertIntentProvider {

    /**
     * A null id opens the advert screen with its default empty id.
     */
    override fun createIntent(context: Context, adId: Long?): Intent =
        if (adId != null) AdViewActivity.createIntent(context, adId.toString()) else AdViewActivity.createIntent(context)
}
