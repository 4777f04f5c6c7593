/*
 * Provides a plate view that prompts an update in either a yellow or a red State, extending the
 * mediator's UpdateReminderPlateWidget. The host calls setState, which stores the state and
 * rebinds the title, text, background and which of the two update buttons is visible.
 * setOnCloseListener registers the callback that runs when the close view is tapped. updateManager
 * and tracker are injected through Dagger in onAttachedToWindow, so they are only set once the
 * view is attached; the first attach also records one impression event. Either update button
 * starts a SOFT update through ZalrezoAppUpdateManager when the context is an Activity.
 */
package by.zalrezo.updatereminder.ui

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import analytics.AnalyticsTracker
import app.update2.AppUpdateListener
import app.updatereminder.ApplyButtonModelBase
import app.updatereminder.UpdateReminderClickEvent
import views.bindView as bindViewById
import by.zalrezo.mediator.widget.UpdateReminderPlateWidget.State
import by.zalrezo.mediator.widget.UpdateReminderPlateWidget as BaseUpdateReminderPlateWidget
import by.zalrezo.resources.R.string
import by.zalrezo.updatemanager.ZalrezoAppUpdateManager
import by.zalrezo.updatereminder.R.drawable
import by.zalrezo.updatereminder.R.id
import by.zalrezo.updatereminder.R.layout
import app.updatereminder.di.DaggerUpdateReminderComponent
import app.updatereminder.di.UpdateReminderDependencies
import androidx.core.content.ContextCompat as ContextResources
import app.di4.viewDependencies
import javax.inject.Inject

class UpdateReminderPlateWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    BaseUpdateReminderPlateWidget(context, attrs) {

    @Inject
    lateinit var updateManager: ZalrezoAppUpdateManager

    @Inject
    lateinit var tracker: AnalyticsTracker

    private val title by bindViewById<TextView>(by.zalrezo.updatereminder.R.id.title)
    private val text by bindViewById<TextView>(by.zalrezo.updatereminder.R.id.text)
    private val buttonOrange by bindViewById<View>(by.zalrezo.updatereminder.R.id.updateButtonOrange)
    private val buttonRed by bindViewById<View>(by.zalrezo.updatereminder.R.id.updateButtonRed)
    private val close by bindViewById<View>(by.zalrezo.updatereminder.R.id.close)

    /**
     * Null until setState is called; the close handler and both tracking events receive whatever
     * value is current, including null.
     */
    private var state: State? = null
    private var onCloseListener: (() -> Unit)? = null
    /**
     * Keeps the impression to one event per widget instance, even though onAttachedToWindow runs
     * again on every reattach.
     */
    private var impressionTracked = false

    init {
        initViews()
    }

    private fun initViews() {
        // attachToRoot is true, so the inflated children become this view's own, and the bound
        // views resolve against them afterwards.
        LayoutInflater.from(context).inflate(layout.update_reminder_plate_view, this, true)
        close.setOnClickListener { view -> onUpdateClick(view) }
        buttonOrange.setOnClickListener { view -> onOrangeButtonClick(view) }
        buttonRed.setOnClickListener { view -> onRedButtonClick(view) }
    }

    override fun setOnCloseListener(onClose: (() -> Unit)?) {
        onCloseListener = onClose
    }

    override fun setState(state: State) {
        this.state = state
        applyState()
    }

    /**
     * A close tap first records the dismissed message through updateManager, YELLOW for the dot
     * and RED for the message, and then notifies the host; with no state set, only the listener
     * runs.
     */
    private fun onUpdateClick(view: View) {
        when (state) {
            State.YELLOW -> updateManager.markYellowMessageDotShown()
            State.RED -> updateManager.markRedMessageShown()
            else -> Unit
        }

        onCloseListener?.invoke()
    }

    private fun onOrangeButtonClick(view: View) {
        startSoftUpdate()
    }

    private fun onRedButtonClick(view: View) {
        startSoftUpdate()
    }

    /**
     * The click is tracked with the current state before the update starts, and AppUpdateListener
     * gets the same activity and tracker; when the context is not an Activity, nothing is tracked
     * or started.
     */
    private fun startSoftUpdate() {
        (context as? Activity)?.let { activity ->
            tracker.track(UpdateReminderClickEvent(state))
            updateManager.startUpdate(
                activity,
                ZalrezoAppUpdateManager.UpdateType.SOFT,
                AppUpdateListener(activity, tracker)
            )
        }
    }

    /**
     * The event carries the state at the time of the first attach, which is null if setState has
     * not run yet.
     */
    private fun trackImpressionOnce() {
        if (!impressionTracked) {
            impressionTracked = true
            tracker.track(ApplyButtonModelBase(state))
        }
    }

    private fun applyState() {
        // For example, setState(RED) sets the red title, text and background, shows buttonRed and
        // hides buttonOrange; YELLOW does the opposite with the yellow resources.
        when (state ?: State.YELLOW) {
            State.YELLOW -> {
                title.setText(string.update_reminder_plate_yellow_title)
                text.setText(string.update_reminder_plate_yellow_text)
                background = ContextResources.getDrawable(context, drawable.update_reminder_bg_plate_yellow)
                buttonRed.isVisible = false
                buttonOrange.isVisible = true
            }
            State.RED -> {
                title.setText(string.update_reminder_plate_red_title)
                text.setText(string.update_reminder_plate_red_text)
                background = ContextResources.getDrawable(context, drawable.update_reminder_bg_plate_red)
                buttonRed.isVisible = true
                buttonOrange.isVisible = false
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new component is built on each attach from the UpdateReminderDependencies found in
        // viewDependencies, and it re-injects updateManager and tracker.
        DaggerUpdateReminderComponent.factory()
            .create(viewDependencies()[UpdateReminderDependencies::class.java] as UpdateReminderDependencies)
            .injectPlateWidget(this)
        // Called after injection, because recording the impression uses tracker.
        trackImpressionOnce()
    }
}
