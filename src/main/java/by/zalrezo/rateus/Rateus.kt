/*
 * Decides when to offer the rate-us dialog. Launch count and first-launch date are stored in
 * RateusPreferences, created on first use and then reused. logAppLaunch is expected on each
 * launch, and isCanShow checks the thresholds. show displays the dialog and sets the shown flag,
 * after which isCanShow keeps returning false.
 */
package by.zalrezo.rateus

import android.content.Context

import by.zalrezo.rateus.widget.RateUsDialog
import by.zalrezo.rateus.widget.RateusPreferences

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

object Rateus {

    /**
     * The launch check is strictly greater, so the sixth logged launch is the first to qualify.
     */
    const val WAIT_APP_LAUNCHES = 5
    const val WAIT_DAYS = 14

    private var rateusPreferences: RateusPreferences? = null

    fun show(context: Context) {
        val dialog = RateUsDialog(context)
        dialog.show(null)
        // The flag is set right after show is called, whatever the user does in the dialog.
        getRateUsPreferences(
            context
        ).isRateUsShowed = true
    }

    fun logAppLaunch(context: Context) {
        val rateusPreferences = getRateUsPreferences(
            context
        )

        // дата первого запуска, от неё отсчитывается WAIT_DAYS в isCanShow
        if (rateusPreferences.getDate() == null) {
            val time = ZonedDateTime.now()
            rateusPreferences.setDate(time)
        }

        rateusPreferences.appLaunch = rateusPreferences.appLaunch + 1
    }

    fun isCanShow(context: Context): Boolean {
        val rateusPreferences = getRateUsPreferences(
            context
        )

        val date = rateusPreferences.getDate()
        var result = false

        // Without a recorded first-launch date, meaning logAppLaunch never ran, the dialog is
        // never allowed.
        if (date != null) {
            val appLaunch = rateusPreferences.appLaunch
            val rateUsShowed = rateusPreferences.isRateUsShowed
            val now = ZonedDateTime.now()
            // Only whole days count: 13 days and 23 hours gives 13, which is below WAIT_DAYS.
            val differenceDays = ChronoUnit.DAYS.between(date, now)
            result = differenceDays >= WAIT_DAYS
                    && appLaunch > WAIT_APP_LAUNCHES
                    && !rateUsShowed
        }

        return result
    }

    private fun getRateUsPreferences(context: Context): RateusPreferences {
        // The instance built from the first context passed is kept for all later calls.
        return rateusPreferences ?: RateusPreferences(context).also { rateusPreferences = it }
    }

}
