/*
 * Shows one native ad from the Yandex Mobile Ads SDK inside a FrameLayout that subclasses lay out.
 * bindViews must run first: it stores the child views, builds the binder reused for every ad and
 * paints placeholder backgrounds. load turns the AdsDependencies targeting data into a request and
 * starts the loader. The loader's listener either binds the ad or hides the view and logs.
 * requestId makes repeated loads with the same UUID no-ops, and it is reset on failure so that the
 * same UUID can try again.
 */
package by.zalrezo.re.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import app.ads2.AdsDependencies
import androidx.core.content.ContextCompat as ContextResources
import by.zalrezo.re.banner.data.CustomZalrezoBannerData
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdEventListener
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.NativeAdView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import logging.ErrorLogger
import java.util.UUID

/**
 * Subclasses choose which views get the placeholder background and may react once an ad is bound.
 */
abstract class BaseBannerYandexView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    /**
     * Nullable because bindViews accepts an optional body view.
     */
    private var bodyView: TextView? = null
    private lateinit var titleView: TextView
    private lateinit var callToActionView: TextView
    private lateinit var ageView: TextView
    private lateinit var advertView: TextView
    private var warningView: TextView? = null

    private lateinit var mediaView: MediaView
    private lateinit var adViewBinder: NativeAdViewBinder

    /**
     * Entries may be null because body is optional; feedback and the NativeAdView itself are not
     * listed, so disableClicks leaves them alone.
     */
    private var clickableViews: List<View?> = listOf()

    /**
     * Returns the first direct ImageView child of the media view, or null if it has none.
     */
    private fun getMediaViewImageViewChild(): ImageView? {
        return mediaView.children.firstNotNullOfOrNull {
            it as? ImageView
        }
    }


    /**
     * Set on each load from the app info; decides whether the no-op event listener is attached
     * when binding.
     */
    private var trackEvents: Boolean = false
    /**
     * Assigned from helper.bannerConverter in load; while it is null, the custom parsing in
     * bindNativeAd is skipped.
     */
    private var infoMapper: CustomZalrezoBannerData.Parser? = null
    /**
     * Starts random, so the first load call with a caller's UUID is not mistaken for a repeat.
     */
    private var requestId = UUID.randomUUID()

    /**
     * callOnClick invokes the image's listener directly, so this still reaches the ad after
     * disableClicks has made the views non-clickable.
     */
    fun performMediaClick() {
        getMediaViewImageViewChild()?.callOnClick()
    }


    /**
     * Called from onAdLoaded and reads fields set in bindViews. Any exception hides the banner
     * through handleLoadError, which also resets requestId.
     */
    fun bindNativeAd(nativeAd: NativeAd) {
        try {
            if (trackEvents) {
                nativeAd.setNativeAdEventListener(eventListener)
            }
            nativeAd.bindNativeAd(adViewBinder)

            // Parsed custom data overwrites the body and title the SDK just filled in. The
            // call-to-action is replaced only when a price exists. If the parser returns null, the
            // SDK texts stay.
            infoMapper?.parse(nativeAd.info)?.let {
                bodyView?.text = it.body
                bodyView?.isVisible = true

                titleView.text = it.title
                titleView.isVisible = true

                if (it.price.isNotEmpty()) {
                    callToActionView.text = it.price
                    callToActionView.isVisible = true
                }
            }

            // Clears the divider-colour placeholder that bindViews applied, now that real content
            // is shown.
            this.getViewsToDrawBackground().forEach {
                it.background = null
            }

            val sponsored = nativeAd.adAssets.sponsored.orEmpty()


            // For example, a sponsored value of "Реклама" or "Advertisement" hides the extra
            // label, and "Partner" shows it. A null sponsored value becomes "" and also shows it.
            advertView.isVisible = !sponsored.contains("Реклама", ignoreCase = true) && sponsored != "Advertisement"
            // Hides the age label when the SDK bound no text to it.
            ageView.isVisible = ageView.text.isNotEmpty()
            onNativeAdBound(nativeAd)
            this@BaseBannerYandexView.isVisible = true

        } catch (ex: Exception) {
            handleLoadError(null, ex)
        }

        // Runs after success and after failure alike, so the bound views never take taps
        // themselves.
        disableClicks()
    }

    abstract fun getViewsToDrawBackground(): List<View>
    /**
     * Hook that runs after the assets are bound and before the banner is made visible; empty by
     * default.
     */
    open fun onNativeAdBound(nativeAd: NativeAd) {

    }

    /**
     * Must be called before any ad is bound, because bindNativeAd and disableClicks use the
     * lateinit fields set here.
     */
    fun bindViews(
        nativeADView: NativeAdView, //0
        age: TextView, //1
        body: TextView?,//2
        callToAction: TextView, //3
        feedback: ImageView, //4
        icon: ImageView, //5
        sponsored: TextView, //6
        title: TextView,  //7
        warning: TextView//8
        ,
        media: MediaView, //9
        advert: TextView, //10
        domain: TextView //11


    ) {
        // feedback is left out, so it stays clickable.
        clickableViews = listOf(age, body, callToAction, icon, sponsored, title, warning, media, advert, domain)

        mediaView = media

        bodyView = body
        titleView = title
        callToActionView = callToAction
        advertView = advert
        warningView = warning
        ageView = age

        adViewBinder = NativeAdViewBinder.Builder(nativeADView)
            .setAgeView(age)
            .setBodyView(body)
            .setCallToActionView(callToAction)
            .setFeedbackView(feedback)
            .setIconView(icon)
            .setSponsoredView(sponsored)
            .setTitleView(title)
            .setWarningView(warning)
            .setMediaView(media)
            .setDomainView(domain)
            .build()

        // Placeholder background shown until bindNativeAd clears it.
        getViewsToDrawBackground().forEach {
            it.setBackgroundColor(ContextResources.getColor(context, by.zalrezo.re.ui.R.color.divider))
        }
    }


    /**
     * Returns at once if uuid equals the last accepted request. With showTemplateWhenLoading set
     * to false, the view's visibility changes only when the result arrives.
     */
    fun load(helper: AdsDependencies, bannerID: String, additionalParams: Map<String, String>, uuid: UUID, showTemplateWhenLoading: Boolean = true) {
        if (this.requestId == uuid) {
            return
        }
        this.requestId = uuid
        infoMapper = helper.bannerConverter

        if (showTemplateWhenLoading) {
            isVisible = true
        }
        // Read on every request, so a change in the setting applies to the next ad.
        trackEvents = helper.appInfo.isEventTrackingEnabled()
        val age = helper.puidsProvider.userPuids().age
        val gender = helper.puidsProvider.userPuids().gender
        val query = helper.puidsProvider.contextPuids().contextQuery()
        val contextTags = helper.puidsProvider.contextPuids().contextTags()
        val parameters = helper.puidsProvider.parameters()
        // Entries from additionalParams overwrite provider parameters that have the same key.
        parameters.putAll(additionalParams)

        val adRequestConfiguration = NativeAdRequestConfiguration.Builder(bannerID).apply {
            setShouldLoadImagesAutomatically(true)
            // Optional targeting values are set only when the provider returns them.
            age?.let { setAge(age) }
            query?.let { setContextQuery(query) }
            gender?.let { setGender(gender) }
            setContextTags(contextTags)
            setParameters(parameters)
        }.build()

        // The result comes back through adLoadListener, either to bindNativeAd or to
        // handleLoadError.
        adLoader.loadAd(adRequestConfiguration)
    }

    fun disableClicks() {

        clickableViews.forEach {
            it?.run {
                isClickable = false
                isFocusable = false
                isFocusableInTouchMode = false
            }
        }

        // Also covers the media view's children, including the image that performMediaClick
        // targets.
        mediaView.children.forEach {
            it.run {
                isClickable = false
                isFocusable = false
                isFocusableInTouchMode = false
            }
        }
    }


    /**
     * Gives requestId a fresh random value, so the next load with the previous UUID is not
     * skipped. The SDK error and the exception are logged separately when present.
     */
    private fun handleLoadError(error: AdRequestError?, exception: Exception?) {
        requestId = UUID.randomUUID()

        isVisible = false
        error?.let {
            ErrorLogger.LoggerInstance.logError(it.description)
        }
        exception?.let {
            ErrorLogger.LoggerInstance.logError("BaseBannerYandexView ADS problem :$it")
        }
    }

    /**
     * Does nothing; it is attached only when event tracking is enabled.
     */
    class NoOpEventListener : NativeAdEventListener {
        override fun onAdClicked() {}
        override fun onLeftApplication() {}
        override fun onReturnedToApplication() {}
        override fun onImpression(impressionData: ImpressionData?) {}
    }

    private val eventListener = NoOpEventListener()

    private val adLoadListener = object : NativeAdLoadListener {
        override fun onAdFailedToLoad(error: AdRequestError) {
            handleLoadError(error, null)
        }

        override fun onAdLoaded(nativeAd: NativeAd) {
            bindNativeAd(nativeAd)
        }
    }

    /**
     * Declared after adLoadListener, because properties initialise in order and the listener must
     * already exist when it is passed here.
     */
    private val adLoader = NativeAdLoader(context).apply {
        setNativeAdLoadListener(adLoadListener)
    }
}
