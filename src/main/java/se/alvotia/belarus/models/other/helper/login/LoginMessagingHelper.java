/*
 * Login variant that reports success to the calling activity but leaves the login screen open;
 * both statistics hooks do nothing.
 */
package se.alvotia.belarus.models.other.helper.login;

import android.app.Activity;
import android.os.Bundle;

import se.alvotia.belarus.R;

public class LoginMessagingHelper implements LoginHelper {

    @Override
    public void responseTransOk(Activity activity, Bundle data, Long adID) {
        // Only sets the result: the activity is not finished here, and data and adID are ignored.
        activity.setResult(Activity.RESULT_OK);
    }

    @Override
    public int getTopTitleResID() {
        return R.string.login_title_2;
    }

    @Override
    public void sendLoginStatistics() {}

    @Override
    public void sendRegisterStatistics() {}
}
