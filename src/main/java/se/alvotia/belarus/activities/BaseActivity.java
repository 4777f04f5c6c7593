package se.alvotia.belarus.activities;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the older app's activities (AdditionalActivity, DeepLinkActivity, the map and splash
 * screens): an AppCompat activity whose support action bar the fragments set up, with the helper
 * the forms use to close the keyboard.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Hides the soft keyboard from the focused view, if it is showing. */
    public void hideSoftKeyboard() {
        View focused = getCurrentFocus();
        if (focused == null) {
            focused = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /**
     * Posts the action to the UI thread (the jobs' callbacks run on SyncService's thread), as
     * MBaseFragment.updateUIPost does for the fragments; dropped once the activity is finishing.
     */
    public void updateUIPost(final Runnable action) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!isFinishing()) {
                action.run();
            }
        });
    }
}
