/*
 * Offers a soft app update through a bottom-anchored dialog; on Huawei devices it starts the
 * update directly, with no dialog. show() injects the update manager, tracker and provider through
 * a Dagger component built from the activity's context dependencies. Once the dialog is displayed,
 * it logs a shown event, marks the red message dot as shown and wires its buttons. The update
 * button logs a click, starts the soft update and dismisses the dialog, while the close button
 * cancels it.
 */
package updatereminder

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.R.style
import by.zalrezo.resources.R.string
import by.zalrezo.updatemanager.ZalrezoAppUpdateManager
import by.zalrezo.updatereminder.R.id
import by.zalrezo.updatereminder.R.layout
import app.di4.contextDependencies
import app.updatereminder.di.DaggerUpdateReminderComponent as UpdateReminderComponents
import app.updatereminder.di.UpdateReminderDependencies
import app.mediator.FeatureProvider
import javax.inject.Inject
import app.navigation.AppUpdateNavigator
import reminderevents.UpdateReminderClickedEvent
import reminderevents.UpdateReminderShownEvent
import androidx.core.text.HtmlCompat
import analytics.AnalyticsTracker
import app.update2.AppUpdateListener

class UpdateReminderDialog(
    val activity: Activity,
) : AppUpdateNavigator.UpdateDialog {

    @Inject
    lateinit var navigator: FeatureProvider

    @Inject
    lateinit var zalrezoAppUpdateManager: ZalrezoAppUpdateManager

    @Inject
    lateinit var tracker: AnalyticsTracker

    @SuppressLint("InflateParams")
    override fun show() {
        // This must run first, because the lateinit fields below throw if they are read before
        // injection.
        injectDependencies()
        val view = LayoutInflater.from(activity).inflate(layout.update_reminder_dialog, null)
        // Huawei devices get no dialog: the update starts at once, and no shown or clicked event
        // is tracked.
        if (!Android.isHuaweiDevice()) {
            val dialog = AppCompatDialog(activity, style.Widget_Zalrezo_AlertDialog_FullScreen)
            dialog.setContentView(view)
            // Outside taps leave the dialog open, but the back press still cancels it.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(true)
            // Tracking and button binding wait for the show callback, so they happen only once the
            // dialog is actually displayed.
            dialog.setOnShowListener { onDialogShow(dialog, view, it) }
            dialog.show()
        } else {
            startUpdate()
        }
    }

    private fun injectDependencies() {
        UpdateReminderComponents.factory()
            .create(
                activity.contextDependencies()[UpdateReminderDependencies::class.java] as UpdateReminderDependencies
            )
            .injectDialog(this)
    }

    private fun onDialogShow(dialog: AppCompatDialog, view: View, dialogInterface: DialogInterface) {
        tracker.track(UpdateReminderShownEvent())
        zalrezoAppUpdateManager.markRedMessageDotShown()
        dialog.window?.setGravity(Gravity.BOTTOM)
        bindViews(view, dialogInterface)
    }

    private fun bindViews(view: View, dialog: DialogInterface) {
        with(view) {
            findViewById<View>(by.zalrezo.updatereminder.R.id.updateButton).setOnClickListener { onUpdateClick(dialog, view) }
            // Flag 0 is legacy HTML mode, so the string resource is rendered with its markup.
            findViewById<TextView>(by.zalrezo.updatereminder.R.id.text).text = HtmlCompat.fromHtml(
                activity.getString(string.update_reminder_dialog_text),
                0
            )
            findViewById<ImageView>(by.zalrezo.updatereminder.R.id.close).setOnClickListener { onCloseClick(dialog, view) }
        }
    }

    private fun onUpdateClick(dialog: DialogInterface, view: View) {
        tracker.track(UpdateReminderClickedEvent())
        startUpdate()
        dialog.dismiss()
    }

    private fun startUpdate() {
        // The dot is marked here as well, because the Huawei path reaches this point without going
        // through onDialogShow.
        zalrezoAppUpdateManager.markRedMessageDotShown()
        zalrezoAppUpdateManager.startUpdate(
            activity,
            ZalrezoAppUpdateManager.UpdateType.SOFT,
            listener = AppUpdateListener(activity, tracker)
        )
    }

    /**
     * Cancel, unlike the dismiss on the update path, marks the dialog as cancelled, the same as a
     * back press.
     */
    private fun onCloseClick(dialog: DialogInterface, view: View) = dialog.cancel()
}
