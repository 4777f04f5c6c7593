/*
 * Holder that shows an advertising banner for an advert. Block id, size and focus are set once
 * when the holder attaches to its view. Each bind builds a targeting request from the advert and
 * loads it. The advert's raw attributes are turned into search Parameter values for the targeting
 * provider. The placeholder is hidden only after a banner loads.
 */
package by.zalrezo.adview.ui.adapter.model

import android.view.View

import by.zalrezo.adview.R
import by.zalrezo.adview.banner.AdvertInfoProviderImpl
import by.zalrezo.adview.banner.toAdvertInfo
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.re.banner.BannerId
import by.zalrezo.re.banner.helper.AvBannerHelper
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import by.zalrezo.search.backend.entity.Parameter
import by.zalrezo.searchapi.backend.entity.Attribute2

import com.yandex.mobile.ads.AdEventListener
import com.yandex.mobile.ads.AdRequestError
import com.yandex.mobile.ads.AdSize
import com.yandex.mobile.ads.AdView

internal class BannerHolder(private val bannerHelper: AvBannerHelper) : BaseEpoxyHolder() {
    val placeHolder: View by bindView(R.id.placeholder)

    @Suppress("DEPRECATION")
    val bannerView: AdView by bindView(R.id.bannerView)

    /**
     * This runs when the holder is attached to its item view, so these settings are in place
     * before any bind loads an ad.
     */
    override fun bindView(itemView: View) {
        super.bindView(itemView)
        bannerView.isFocusable = false
        bannerView.blockId = BannerId.BANNER_BLOCK_ID_GENERAL
        bannerView.adSize = AdSize.BANNER_300x300
    }

    @Suppress("DEPRECATION")
    fun bind(advert: AdvertAV, avBannerHelper: AvBannerHelper) {
        // The run block pairs the advert info with a map that keeps each raw attribute key and
        // converts only its value to a Parameter.
        val adRequest = avBannerHelper.buildAdRequest(advert.toAdvertInfo().run {
            return@run AdvertInfoProviderImpl(this, advert.rawParameters.mapValues { it.value.toParameter() })
        })
        bannerView.loadAd(adRequest)

        // A new listener object is set on every bind and replaces the one from the earlier bind.
        bannerView.setAdEventListener(object : AdEventListener {
            // A failed load leaves the placeholder visible.
            override fun onAdFailedToLoad(adRequestError: AdRequestError) {
            }

            override fun onAdLoaded() {
                // INVISIBLE keeps the placeholder's space in the layout, unlike GONE.
                placeHolder.visibility = View.INVISIBLE
            }

            override fun onAdOpened() {
            }

            override fun onAdLeftApplication() {
            }

            override fun onAdClosed() {
            }
        })
    }

    /** The targeting provider reads the search Parameter form of the advert's attributes (same fields). */
    private fun Attribute2.toParameter(): Parameter = when (this) {
        is Attribute2.NumberAttribute -> Parameter.Number(nameLabel, valueLabel, name, value)
        is Attribute2.BooleanAttribute -> Parameter.Boolean(nameLabel, valueLabel, name, value)
        is Attribute2.ListAttribute -> Parameter.List(nameLabel, valueLabels, name, values)
        is Attribute2.TextAttribute -> Parameter.Text(nameLabel, valueLabel, name, value)
    }
}
