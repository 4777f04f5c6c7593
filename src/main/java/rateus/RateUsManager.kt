package rateus

import android.content.Context
import by.zalrezo.rateus.widget.RateUsDialog
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * Decides when to show the rate-us dialog from counters in one lazily created RateUsStorage.
 * incrementLaunchCount records the first date and bumps the count. shouldShowRateUs checks both
 * values and the shown flag. show opens the dialog and sets that flag, so the prompt is not
 * offered again.
 */
object RateUsManager {

    private var storage: RateUsStorage? = null

    fun getStorage(context: Context): RateUsStorage {
        val instance = storage
        if (instance != null) {
            return instance
        }

        // Caches the first storage built; later calls return it and ignore their context argument.
        return RateUsStorage(context).also {
            storage = it
        }
    }

    // Shown once, at least 14 days after the first recorded launch and after more than 5 launches
    fun shouldShowRateUs(context: Context): Boolean {
        val storage = getStorage(context)
        // No stored date means incrementLaunchCount has never run, so nothing is shown.
        val rateUsDate = storage.rateUsDate ?: return false
        val count = storage.launchCount
        val isShowed = storage.rateUsShown
        val now: ZonedDateTime = ZonedDateTime.now()
        // Date 20 days ago, count 6 and not shown gives true; count 5 gives false because the
        // check is strictly greater.
        return ChronoUnit.DAYS.between(rateUsDate, now) >= 14L &&
            count > 5 && !isShowed
    }

    fun isFirstLaunch(context: Context) = getStorage(context).isFirstLaunch

    fun incrementLaunchCount(context: Context) {
        val storage = getStorage(context)
        if (storage.rateUsDate == null) {
            storage.rateUsDate = ZonedDateTime.now()
        }
        storage.launchCount = storage.launchCount + 1
    }

    fun show(context: Context, source: String? = null) {
        RateUsDialog(context).show(source)
        getStorage(context).rateUsShown = true
    }
}
