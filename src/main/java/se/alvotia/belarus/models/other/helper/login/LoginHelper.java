/*
 * Strategy for the login screen: what happens after a successful login, which title to show, and
 * statistics hooks.
 */
package se.alvotia.belarus.models.other.helper.login;

import android.app.Activity;
import android.os.Bundle;

public interface LoginHelper {

    void responseTransOk(Activity activity, Bundle data, Long adID);

    int getTopTitleResID();

    void sendLoginStatistics();
    void sendRegisterStatistics();
}
