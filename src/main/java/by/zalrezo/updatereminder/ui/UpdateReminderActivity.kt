/*
 * Shows a full-screen reminder asking the user to update the app. Callers start it with the intent
 * from createIntent, whose boolean selects the force-update description. onCreate inflates the
 * layout, sets up the toolbar close icon and the update button, and picks the button label from
 * Android.isHuaweiDevice. The toolbar navigation icon and the home menu item both go through
 * onBackPressed.
 */
package by.zalrezo.updatereminder.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import views.bindView
import by.zalrezo.compose.ui.R.drawable
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.R
import by.zalrezo.resources.R.string
import by.zalrezo.updatereminder.R.layout

class UpdateReminderActivity : BaseActivity() {

    private val toolbar by bindView<Toolbar>(R.id.toolbar)
    private val updateInAppMarket by bindView<TextView>(by.zalrezo.updatereminder.R.id.update)
    private val description by bindView<TextView>(by.zalrezo.updatereminder.R.id.description)
    /**
     * Read lazily from the launching intent on first use, which happens in onCreate; it is false
     * when the extra is absent.
     */
    private val forceUpdate by lazy { intent.getBooleanExtra(EXTRA_FORCE_UPDATE, false) }

    override fun finish() {
        super.finish()
        setResult(Activity.RESULT_CANCELED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(layout.update_reminder_activity_update_reminder)
        // Runs after setContentView so that the container id passed to the BaseActivity helper
        // exists in the inflated layout.
        setupScreenContainer(this, by.zalrezo.updatereminder.R.id.update_reminder_screen_content)

        toolbar.apply {
            setNavigationIcon(drawable.basic_ic_close_thin)
            setNavigationOnClickListener { onNavigationClick(it) }

            setTitle(string.update_reminder_toolbar_title)
        }

        // Only the label depends on Android.isHuaweiDevice; the click handler calls
        // Android.openAppGallery whichever label is shown.
        if (Android.isHuaweiDevice()) {
            updateInAppMarket.text = getString(string.update_reminder_update_google_play)
        } else {
            updateInAppMarket.text = getString(string.update_reminder_update_huawei_app_gallery)
        }

        updateInAppMarket.setOnClickListener { onUpdateButtonClick(it) }

        // forceUpdate changes only the description text; the close icon and back navigation work
        // the same in both modes.
        if (forceUpdate) {
            description.setText(string.update_reminder_force_update_text)
        } else {
            description.setText(string.update_reminder_text)
        }
    }

    /**
     * Treats the action-bar home item like the toolbar close icon; any other item is left to the
     * base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun onNavigationClick(view: View) {
        onBackPressed()
    }

    private fun onUpdateButtonClick(view: View) {
        Android.openAppGallery(this)
    }

    companion object {

        /**
         * createIntent and the forceUpdate reader must use this same key string.
         */
        private const val EXTRA_FORCE_UPDATE = "KEY_IS_FORCE_UPDATE"

        /**
         * Passing true makes the activity show update_reminder_force_update_text instead of
         * update_reminder_text.
         */
        fun createIntent(context: Context, forceUpdate: Boolean): Intent {
            val intent = Intent(context, UpdateReminderActivity::class.java)
            intent.putExtra(EXTRA_FORCE_UPDATE, forceUpdate)
            return intent
        }
    }
}
