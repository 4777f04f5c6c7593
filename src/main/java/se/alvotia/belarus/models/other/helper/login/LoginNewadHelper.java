/*
 * Login variant that, after a successful login, opens the new-ad insertion module instead of
 * setting a result; both statistics hooks are empty.
 */
package se.alvotia.belarus.models.other.helper.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import se.alvotia.belarus.R;
import se.alvotia.belarus.activities.AdditionalActivity;
import se.alvotia.belarus.enums.ModuleType;

public class LoginNewadHelper implements LoginHelper {

    @Override
    public void responseTransOk(Activity activity, Bundle data, Long adID) {
        Intent intent = new Intent(activity, AdditionalActivity.class);
        // The cast selects the Parcelable overload of putExtra, so the receiving screen has to
        // read the module type back as a Parcelable under this key.
        intent.putExtra("key_module_type", (Parcelable) ModuleType.INSERT_NEW_AD);
        // CLEAR_TOP: if AdditionalActivity is already in the task, the activities above it are
        // cleared instead of a second copy being stacked. No result is set and the login activity
        // is not finished here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);

    }

    @Override
    public int getTopTitleResID() {
        return R.string.login_title_3;
    }

    @Override
    public void sendLoginStatistics() {}

    @Override
    public void sendRegisterStatistics() {}
}
