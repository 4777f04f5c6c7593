/*
 * Picks a localized phrase for an elapsed duration by checking ascending thresholds in order. The
 * first band that matches decides the result, and counts come from integer division by the band's
 * unit.
 */
package com.oblera.baseui.time;

import android.content.Context;

import com.oblera.baseui.R;

public class PrettyElapsedTimeDisplay implements ElapsedTimeDisplay {

    private static final long SECOND_MILLIS = 1000;
    private static final long MINUTE_MILLIS = 1000 * 60;
    private static final long HOUR_MILLIS = 1000 * 60 * 60;
    private static final long DAY_MILLIS = 1000 * 60 * 60 * 24;
    /**
     * The 1000L literal keeps the product in long arithmetic: 1000*60*60*24*30 is 2,592,000,000,
     * which would overflow int, while the smaller constants fit in int.
     */
    private static final long MONTH_MILLIS = 1000L * 60 * 60 * 24 * 30;

    private final Context context;

    public PrettyElapsedTimeDisplay(Context context) {
        this.context = context;
    }

    @Override
    public String elapsedTimeToString(long elapsedMillis) {
        // Negative durations also land here and read as "just now".
        if (elapsedMillis < MINUTE_MILLIS) {
            return context.getString(R.string.just_now);
        } else if (elapsedMillis < 2 * MINUTE_MILLIS) {
            return context.getString(R.string.a_minute_ago);
        } else if (elapsedMillis < 50 * MINUTE_MILLIS) {
            // Division truncates, so 10 minutes 30 seconds (630000 ms) gives 10.
            long minutesPassed = elapsedMillis / MINUTE_MILLIS;
            return String.format(context.getString(R.string.minutes_ago), minutesPassed);
        } else if (elapsedMillis < 90 * MINUTE_MILLIS) {
            return context.getString(R.string.an_hour_ago);
        } else if (elapsedMillis < 24 * HOUR_MILLIS) {
            // For example, 5 hours 30 minutes gives 5.
            long hoursPassed = elapsedMillis / HOUR_MILLIS;
            return String.format(context.getString(R.string.hours_ago), hoursPassed);
        } else if (elapsedMillis < 48 * HOUR_MILLIS) {
            return context.getString(R.string.yesterday);
        } else if (elapsedMillis < 30 * DAY_MILLIS) {
            long daysPassed = elapsedMillis / DAY_MILLIS;
            return String.format(context.getString(R.string.days_ago), daysPassed);
        } else {
            // A month counts as 30 days, so any duration from 30 to 59 days reports 1.
            long monthsPassed = elapsedMillis / MONTH_MILLIS;
            return String.format(context.getString(R.string.months_ago), monthsPassed);
        }
    }
}
