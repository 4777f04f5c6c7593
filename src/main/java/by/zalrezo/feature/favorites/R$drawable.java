/*
 * Holds the Android drawable resource id for the notification background.
 */
package by.zalrezo.feature.favorites;

public final class R$drawable {
    public static final int fav_notification_bg = 2131231375;
}
