/*
 * Shows a rating dialog: while the user drags a slider, an emoji follows the value, and the send
 * button stays unusable until a value is chosen. The first tap on send turns the same dialog into
 * a result screen. A rating of 4 or more leads to the app store; anything lower leads to a
 * feedback email. The send button's click listener is swapped after the first tap, so each tap
 * runs the action of the dialog's current stage. Analytics are reported when the form is shown,
 * when a rating is sent and when the store link is used.
 */
package by.zalrezo.rateus.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import by.zalrezo.core.android.utils.Android
import by.zalrezo.rateus.R
import by.zalrezo.resources.R.drawable
import by.zalrezo.resources.R.string
import app.di4.contextDependencies
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import app.util.DeviceInfo
import app.util.EmailComposer
import app.util.PackageHelper
import javax.inject.Inject
import app.rating.RateUsAnalytics
import rateusdata.RateUsRepository
import rateusdi.DaggerRateUsComponent
import app.rateus.RateUsDependencies

/**
 * Builds and shows a fresh dialog on each call to show; it keeps no view state between calls.
 */
class RateUsDialog(private val context: Context) {

    @Inject
    lateinit var repository: RateUsRepository

    /**
     * The layout is inflated without a parent because the dialog builder adds it, which is why the
     * lint warning is suppressed.
     */
    @SuppressLint("InflateParams")
    fun show(source: String?) {
        val rateUsView = LayoutInflater.from(context).inflate(R.layout.rateus_dialog_rateus, null, false)
        // Injection runs inside show, so repository is only set after the first call to show.
        DaggerRateUsComponent.factory()
            .create(context.contextDependencies()[RateUsDependencies::class.java] as RateUsDependencies)
            .inject(this)

        val closeBtn = rateUsView.findViewById<View>(R.id.closeView)
        val slider = rateUsView.findViewById<SliderRating>(R.id.slider)
        val emoji = rateUsView.findViewById<ImageView>(R.id.emojiView)
        val title = rateUsView.findViewById<TextView>(R.id.title)
        val text = rateUsView.findViewById<TextView>(R.id.text)
        val sendBtn = rateUsView.findViewById<TextView>(R.id.send)

        // A rating maps to index rating - 1 in emojiResIds. For example, 3 gives
        // rateus_ic_emoji_3, while 0 or any value above 5 falls back to the start emoji.
        slider?.listener = object : SliderRating.StarRatingListener {
            override fun onValueChanged(rating: Int) {
                emoji.setImageResource(
                    emojiResIds.getOrElse(rating - 1) { drawable.rateus_ic_emoji_start })
            }

            override fun onValueSelected(rating: Int) {
                sendBtn.isEnabled = true
            }
        }

        // The dialog is not cancelable, so it closes only through the close button or one of the
        // second-stage send actions.
        val dialog = DialogBuilder(context)
            .setView(rateUsView)
            .setCancelable(false)
            .show()

        closeBtn.setOnClickListener {
            dialog.dismiss()
        }

        // The first tap hides the slider and picks a branch from the rating: 4 and 5 count as
        // success, 1 to 3 count as fail.
        sendBtn.setOnClickListener {
            val rating = slider.value
            slider.visibility = View.GONE
            if (rating >= 4) {
                title.setText(string.rateus_title_success)
                if (!Android.isHuaweiDevice()) {
                    text.setText(string.rateus_text_success_google_play)
                } else {
                    text.setText(string.rateus_text_success_huawei_app_gallery)
                }
                text.visibility = View.VISIBLE
                emoji.setImageResource(drawable.rateus_ic_emoji_success)
                // The layout params are assigned back to the button so the new top margin is
                // applied on the next layout.
                val sendBtnLP = sendBtn.layoutParams as ViewGroup.MarginLayoutParams
                sendBtnLP.topMargin = Android.dpToPxInt(40)
                sendBtn.layoutParams = sendBtnLP
                if (!Android.isHuaweiDevice()) {
                    sendBtn.setText(string.rateus_send_success_google_play)
                } else {
                    sendBtn.setText(string.rateus_send_success_huawei_app_gallery)
                }

                // This replaces the first-stage listener, so a second tap opens the store and
                // closes the dialog instead of rating again.
                sendBtn.setOnClickListener {
                    RateUsAnalytics.trackMarketClick(source)
                    Android.openAppGallery(sendBtn.context)

                    dialog.dismiss()
                }
            } else {
                title.setText(string.rateus_title_fail)
                text.setText(string.rateus_text_fail)
                text.visibility = View.VISIBLE
                emoji.setImageResource(drawable.rateus_ic_emoji_fail)
                sendBtn.setText(string.rateus_send_fail)
                val sendBtnLP = sendBtn.layoutParams as ViewGroup.MarginLayoutParams
                sendBtnLP.topMargin = Android.dpToPxInt(56)
                sendBtn.layoutParams = sendBtnLP

                // This replaces the first-stage listener, so a second tap composes the feedback
                // email and closes the dialog.
                sendBtn.setOnClickListener {
                    sendFeedbackEmail(it.context)
                    dialog.dismiss()
                }
            }
            // Runs once per first tap, after either branch, with the value read before the slider
            // was hidden.
            RateUsAnalytics.trackRatingSent(rating, source)
        }

        RateUsAnalytics.trackFormViewed(source)
    }

    /**
     * The composer is created from the dialog's own context, while the strings and version name
     * come from the context passed in. trimIndent strips the shared indent, so the two blank lines
     * stay between the intro and the device block.
     */
    fun sendFeedbackEmail(context: Context) {
        EmailComposer.create(this.context)
            .subject("Android Rating app")
            .to("feedback@mail.example")
            .body(
                """
                    ${context.getString(string.rateus_email_intro)}


                    ${context.getString(string.rateus_email_device_info)}
                    Device ${DeviceInfo.manufacturer} ${DeviceInfo.model}
                    App version ${PackageHelper.getVersionName(context)}
                    OS ${DeviceInfo.osRelease}, ${DeviceInfo.sdkVersion}
                    """.trimIndent()
            )
            .send()
    }

    companion object {
        /**
         * The list's order matters: index 0 to 4 stands for ratings 1 to 5.
         */
        private val emojiResIds = listOf(
            drawable.rateus_ic_emoji_1,
            drawable.rateus_ic_emoji_2,
            drawable.rateus_ic_emoji_3,
            drawable.rateus_ic_emoji_4,
            drawable.rateus_ic_emoji_5
        )
    }
}
