/*
 * Configures the Trust feedback SDK when the application starts. init first fills its two injected
 * fields from the application's AppComponent. It then builds a shared TrustConfig that uses Glide
 * for images, the app's OkHttp client and a default avatar. That config is wrapped in a
 * TrustFeedbackConfig pointing at the feedback backend, and both go into a five-star input
 * configuration that is handed to TrustSDK. Each builder takes the result of the previous one, so
 * the steps must stay in this order.
 */
package se.alvotia.belarus.app.initializer.features

import android.app.Application

import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources

import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.backend.BackendParams
import by.zalrezo.re.core.di.DaggerComponentsFactory
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi

import com.fenlelia.trust.common.core.config.ImageLoadCallback
import com.fenlelia.trust.common.core.config.TrustConfig
import com.fenlelia.trust.feedback.common.TrustFeedbackConfig
import com.fenlelia.trust.feedback.input.config.RatingButtonConfig
import com.fenlelia.trust.feedback.input.config.TrustFeedbackInputConfig
import com.fenlelia.trust.feedback.input.config.TrustSDK
import com.bumptech.glide.Glide

import java.net.URL

import javax.inject.Inject

import okhttp3.OkHttpClient

import se.alvotia.belarus.R
import se.alvotia.belarus.mediator.di.AppComponent

class TrustFeedbackInitializer : AppInitializer {
    @Inject
    lateinit var appProvider: AppProvider

    @Inject
    lateinit var appLocale: AppLocale

    override fun init(app: Application) {
        val appComponent = (app.getSystemService("DaggerComponentsFactory") as DaggerComponentsFactory)
                .get(app, AppComponent::class.java)
        // This must run before the builders below, because appLocale and appProvider are lateinit
        // and reading them earlier throws UninitializedPropertyAccessException.
        appComponent.inject(this)

        // The cast of the network call factory below throws ClassCastException if it is not an
        // OkHttpClient.
        val traceConfig = TrustConfig.Builder.newBuilder()
                .imageLoadCallback(object : ImageLoadCallback {
                    override fun invoke(imageView: ImageView, imageUrl: String) {
                        // Glide is bound to the ImageView, so the request follows that view's
                        // lifecycle.
                        Glide.with(imageView).load(imageUrl).centerCrop().into(imageView)
                    }
                })
                .httpClient(
                        NetworkApi
                                .get(appLocale, appProvider)
                                .callFactory as OkHttpClient
                )
                .defaultAvatar(R.drawable.ui_ic_avatar_placeholder_dark)
                .build(app)

        val trustFeedbackConfig = TrustFeedbackConfig.Builder.newBuilder(traceConfig)
                .feedbackApiUrl(URL(BackendParams.BASE_TRUST_FEEDBACK_URL))
                .build()

        val ratingDrawable = AppCompatResources.getDrawable(app, R.drawable.ic_star)
        // If the star drawable cannot be resolved, TrustSDK.initializeFeedbackInput is never
        // called and no error is raised.
        if (ratingDrawable != null) {
            // The lambda returns the same ratingDrawable every time, so all five rating buttons
            // share one drawable instance.
            val feedbackInputConfig = TrustFeedbackInputConfig.Builder.newBuilder(
                    traceConfig,
                    trustFeedbackConfig
            )
                    .ratingButtonConfigs(Array(5) { RatingButtonConfig(ratingDrawable) })
                    .submitButtonEnabled(true)
                    .fillRatingsBelowSelected(true)
                    .isSecondaryButtonVisible(true)
                    .themeResId(R.style.ZalrezoFeedbackStyle)
                    .build(app)
            TrustSDK.initializeFeedbackInput(traceConfig, feedbackInputConfig)
        }
    }
}
