/*
 * Formats and parses dates with pattern strings read from string resources, taking the locale from
 * the language stored in PreferencesUtils. getDateByDateOrToday picks among three outputs: a today
 * label with the time, a resource pattern, or the platform's medium date format.
 */
package se.alvotia.belarus.utils;

import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import se.alvotia.belarus.R;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.models.enums.Lang;

public class DateUtil {

    /**
     * A new SimpleDateFormat is built on each call, so no formatter is shared between threads.
     */
    public static String getDateByDateFormate(Date date, int dateFormateId) {
        Locale locale = getLocale();
        Calendar calendarCurrent = Calendar.getInstance(locale);
        calendarCurrent.setTime(date);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(MApplication.getInstance().getResources().getString(dateFormateId), locale);
        return simpleDateFormat.format(calendarCurrent.getTime());
    }

    /**
     * For a date today the result is the date_today string, a comma and a space, then the time,
     * and dateFormateId is ignored; otherwise an id of 0 selects getMediumFormat.
     */
    public static String getDateByDateOrToday(Date date, int dateFormateId) {
        if (DateUtil.isToday(date)) {
            String today = MApplication.getInstance().getResources().getString(R.string.date_today);
            String time = getDateByDateFormate(date, R.string.time_format);
            return today + ", " + time;
        } else if (dateFormateId != 0) {
            return getDateByDateFormate(date, dateFormateId);
        } else {
            return getMediumFormat(date);
        }
    }

    /**
     * Compares year, month and day of month against the current moment in the default time zone;
     * the time of day does not matter.
     */
    private static boolean isToday(Date date) {
        Locale locale = getLocale();
        Calendar calendarToday = Calendar.getInstance(locale);
        Calendar calendarCurrent = Calendar.getInstance(locale);
        calendarCurrent.setTime(date);

        return (calendarToday.get(Calendar.YEAR) == calendarCurrent.get(Calendar.YEAR)) &&
                (calendarToday.get(Calendar.MONTH) == calendarCurrent.get(Calendar.MONTH)) &&
                (calendarToday.get(Calendar.DAY_OF_MONTH) == calendarCurrent.get(Calendar.DAY_OF_MONTH));
    }

    public static String getLongDateFormat(Date date) {
        return DateFormat.getLongDateFormat(MApplication.getInstance()).format(date);
    }

    public static String getMediumFormat(Date date) {
        return DateFormat.getMediumDateFormat(MApplication.getInstance()).format(date);
    }

    /**
     * The parser uses the default locale, and a ParseException is only printed, so text that
     * doesn't match yields null.
     */
    public static Date getDateFromString(String date, int dateFormateId) {

        String modDateString = date;
        SimpleDateFormat df = new SimpleDateFormat(MApplication.getInstance().getResources().getString(dateFormateId));
        Date resultDate = null;
        try {
            resultDate = df.parse(modDateString);
        } catch (ParseException pe) {
            pe.printStackTrace();
        }
        return resultDate;
    }

    private static Locale getLocale() {
        // Lang.by maps to Locale("be", "by"); every other value uses the enum's name as the
        // language code.
        if (PreferencesUtils.getLang().equals(Lang.by)) {
            return new Locale("be", "by");
        } else {
            return new Locale(PreferencesUtils.getLang().name());
        }
    }

    /**
     * Treats timeStamp as seconds, 86400 to a day; the cast applies before the divisions, so
     * 200000 gives 2 and the remainder is dropped.
     */
    public static int getCountOfDaysByTimeStamp(long timeStamp){
        return (int) timeStamp/60/60/24;
    }
}
