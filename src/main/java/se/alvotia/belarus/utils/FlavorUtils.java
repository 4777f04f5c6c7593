/*
 * Reports whether the build's product flavor is exactly "prod".
 */
package se.alvotia.belarus.utils;

import se.alvotia.belarus.BuildConfig;

public class FlavorUtils {

    public static boolean isProd() {
        return BuildConfig.FLAVOR.equals("prod");
    }

}
