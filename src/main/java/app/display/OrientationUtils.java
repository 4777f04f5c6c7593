/*
 * Display helpers. One method sorts the current display into one of eight g5_2 orientation values
 * from its rotation and dimensions; the others turn that value into a name, a portrait or
 * landscape group, or an activity orientation lock. lockOrientation and unlockOrientation use the
 * same guard, so an unlock runs under exactly the conditions that allow a lock. Also provides the
 * current UTC offset text, a recursive file lister and a fixed SDK version string.
 */
package app.display;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.chartboost.sdk.impl.g5_2;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.ads.banner.AdRequestOptions;

public final class OrientationUtils {

    public static g5_2 getScreenOrientation(Context context) {
        if (context == null) {
            return g5_2.PORTRAIT;
        }

        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (manager == null) {
            return g5_2.PORTRAIT;
        }

        Display display = manager.getDefaultDisplay();
        if (display == null) {
            return g5_2.PORTRAIT;
        }

        int rotation = display.getRotation();
        // isTablet is true when the display is taller than it is wide, or, for a square display,
        // when the configuration is not landscape.
        boolean isTablet = display.getWidth() == display.getHeight() ?
                context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE :
                display.getWidth() < display.getHeight();

        // A true flag at rotation 0 or 180, or a false flag at 90 or 270, takes the first switch;
        // e.g. a display wider than tall at rotation 90 gives LANDSCAPE_LEFT, while the same
        // display at rotation 0 takes the second switch and gives LANDSCAPE.
        if ((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && isTablet
                || (rotation != Surface.ROTATION_0 && rotation != Surface.ROTATION_180) && !isTablet) {
            switch (rotation) {
                case Surface.ROTATION_90:
                    return g5_2.LANDSCAPE_LEFT;
                case Surface.ROTATION_180:
                    return g5_2.PORTRAIT_REVERSE;
                case Surface.ROTATION_270:
                    return g5_2.LANDSCAPE_RIGHT;
                default:
                    return g5_2.PORTRAIT;
            }
        } else {
            switch (rotation) {
                case Surface.ROTATION_90:
                    return g5_2.PORTRAIT_LEFT;
                case Surface.ROTATION_180:
                    return g5_2.LANDSCAPE_REVERSE;
                case Surface.ROTATION_270:
                    return g5_2.PORTRAIT_RIGHT;
                default:
                    return g5_2.LANDSCAPE;
            }
        }
    }

    public static String getUtcOffset() {
        // Uses the default time zone and the current date, so the offset follows daylight saving
        // as it is at call time.
        DateFormat format = new SimpleDateFormat("ZZZZ", Locale.US);
        format.setTimeZone(TimeZone.getDefault());
        return format.format(new Date());
    }

    /**
     * Lists the files of a directory, skipping ".nomedia", and descends into
     * subdirectories when recurse is set.
     */
    public static ArrayList<File> listMediaFiles(File dir, boolean recurse) {
        // A null directory gives null, while a directory whose listFiles returns null gives an
        // empty list.
        if (dir == null) {
            return null;
        }

        ArrayList<File> inFiles = new ArrayList<>();
        File[] files = dir.listFiles();

        if (files != null) {
            for (File file : files) {
                if (file.isFile() && !file.getName().equals(".nomedia")) {
                    inFiles.add(file);
                } else if (file.isDirectory() && recurse) {
                    inFiles.addAll(listMediaFiles(file, recurse));
                }
            }
        }

        return inFiles;
    }

    /**
     * Pins the activity to the orientation it shows now, and does so only when the activity and
     * its window are usable and both option flags are set.
     */
    public static void lockOrientation(Activity activity, AdRequestOptions options) {
        if (activity == null || isWindowUnavailable(activity) || !options.canLockOrientation || !options.shouldLockOrientation) {
            return;
        }

        g5_2 orientation = getScreenOrientation(activity);
        // PORTRAIT_RIGHT pins to portrait and PORTRAIT_LEFT to reverse portrait; LANDSCAPE_REVERSE
        // and LANDSCAPE_RIGHT both fall through to reverse landscape.
        if (orientation == g5_2.PORTRAIT || orientation == g5_2.PORTRAIT_RIGHT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (orientation == g5_2.PORTRAIT_REVERSE || orientation == g5_2.PORTRAIT_LEFT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
        } else if (orientation == g5_2.LANDSCAPE || orientation == g5_2.LANDSCAPE_LEFT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }
    }

    /**
     * The chain stops at the first null, so later getters never run on a null receiver.
     */
    public static boolean isWindowUnavailable(Activity activity) {
        return activity == null
                || activity.getWindow() == null
                || activity.getWindow().getDecorView() == null
                || activity.getWindow().getDecorView().getBackground() == null;
    }

    public static boolean isPortrait(g5_2 orientation) {
        return orientation == g5_2.PORTRAIT ||
                orientation == g5_2.PORTRAIT_REVERSE ||
                orientation == g5_2.PORTRAIT_RIGHT ||
                orientation == g5_2.PORTRAIT_LEFT;
    }

    public static boolean isLandscape(g5_2 orientation) {
        return orientation == g5_2.LANDSCAPE ||
                orientation == g5_2.LANDSCAPE_REVERSE ||
                orientation == g5_2.LANDSCAPE_RIGHT ||
                orientation == g5_2.LANDSCAPE_LEFT;
    }

    public static String getSdkVersionString() {
        return String.format("%s %s %s", "Chartboost-Android-SDK", "", "9.3.1");
    }

    /**
     * getScreenOrientation returns only the eight listed values, so this method never reaches the
     * default branch.
     */
    public static String getOrientationName(Context context) {
        switch (getScreenOrientation(context)) {
            case LANDSCAPE:
            case LANDSCAPE_LEFT:
            case LANDSCAPE_REVERSE:
            case LANDSCAPE_RIGHT:
                return "landscape";
            case PORTRAIT:
            case PORTRAIT_LEFT:
            case PORTRAIT_REVERSE:
            case PORTRAIT_RIGHT:
                return "portrait";
            default:
                return "unknown";
        }
    }

    public static void unlockOrientation(Activity activity, AdRequestOptions options) {
        if (activity == null || isWindowUnavailable(activity) || !options.canLockOrientation || !options.shouldLockOrientation) {
            return;
        }

        // UNSPECIFIED hands orientation back to the system, undoing lockOrientation.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
}
