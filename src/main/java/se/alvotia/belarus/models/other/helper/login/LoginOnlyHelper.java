/*
 * Login variant that returns RESULT_OK to the caller and closes the login screen; both statistics
 * hooks are empty.
 */
package se.alvotia.belarus.models.other.helper.login;

import android.app.Activity;
import android.os.Bundle;

import se.alvotia.belarus.R;

public class LoginOnlyHelper implements LoginHelper {

    @Override
    public void responseTransOk(Activity activity, Bundle data, Long adID) {
        // The result has to be set before finish() so that the caller receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public int getTopTitleResID() {
        return R.string.login_title_1;
    }

    @Override
    public void sendLoginStatistics() {}

    @Override
    public void sendRegisterStatistics() {}
}
