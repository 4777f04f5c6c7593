package se.alvotia.belarus.app;

import android.app.Application;

import by.zalrezo.app.ZalrezoApplication;

/**
 * The application as the older screens reach it (MApplication.getInstance()): the program's
 * running Application, ZalrezoApplication, which sets its instance in onCreate. Null before that.
 */
public final class MApplication {

    private MApplication() {
    }

    public static Application getInstance() {
        return ZalrezoApplication.Companion.getInstance();
    }
}
