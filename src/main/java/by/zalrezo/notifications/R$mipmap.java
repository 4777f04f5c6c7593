/*
 * Holds the integer resource id of the launcher icon mipmap as a constant.
 */
package by.zalrezo.notifications;

public final class R$mipmap {

    public static final int ic_launcher = 2131755009;
}
