/*
 * Runs a three-step walkthrough over MainActivity's bottom menu, highlighting the profile, listing
 * and messages items in turn with tap-target prompts. A Tutorial object owns the step sequence,
 * and each step's onStart builds a prompt over the matching menu view, either at once or after
 * that view's next layout pass. Prompt state callbacks and each prompt's own next button move
 * control on through startNextStep or end it through stop. The only persisted state is the
 * AppPreferences flag isShownBottomMenuTutorial, read when the tutorial is built and written by
 * the profile step.
 */
package by.zalrezo.main.ui.tutorial

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import by.zalrezo.main.R
import by.zalrezo.main.ui.MainActivity
import by.zalrezo.re.core.prefs.AppPreferences
import by.zalrezo.re.core.tutorial.Tutorial
import by.zalrezo.re.core.utils.Actions
import by.zalrezo.taptarget.MaterialTapTargetPrompt
import by.zalrezo.taptarget.extras.backgrounds.CirclePromptBackground
import by.zalrezo.taptarget.extras.focals.CirclePromptFocal

/**
 * The activity serves as the Context for inflation and resources and as the source of the menu
 * views the prompts point at; prefs carries the shown flag across launches.
 */
class BottomMenuTutorial(private val activity: MainActivity, private val prefs: AppPreferences) {
    /**
     * Built when the class is constructed, so the preference is read at that moment; a flag
     * written later does not change showTutorial on this instance.
     */
    private val tutorial: Tutorial = Tutorial.create(name = "bottom_menu_tutorial") {
        showTutorial = !prefs.isShownBottomMenuTutorial
        // Steps are added in the order profile, listing, messages, and startNextStep follows that
        // order from the listing step onward.
        addStep(stepProfile(this))
        addStep(stepListing(this))
        addStep(stepMessages(this))
    }

    /**
     * Returns the first step; it only prepares the prompt when the tutorial starts it, so nothing
     * is inflated at construction.
     */
    private fun stepProfile(tutorial: Tutorial): Tutorial.Step {
        return Tutorial.Step(name = "profile_step", tutorial = tutorial).apply {
            onStart = start@{
                // Inflated against the prompt's parent so layout params resolve, but with
                // attachToRoot false because setContent later places the view inside the prompt.
                val stepContent = LayoutInflater.from(activity).inflate(
                    R.layout.main_view_step_profile,
                    MaterialTapTargetPrompt.getParent(activity), false
                )
                // The main_step_number format receives 1 here; the other steps pass 3 and 4, so
                // each card shows its own number.
                stepContent.findViewById<TextView>(R.id.stepNumber).text = activity.getString(R.string.main_step_number, 1)

                // If the activity has no menu_profile view, the lambda returns early: no prompt
                // appears and the tutorial is neither advanced nor stopped.
                val profileView = activity.findViewById<View>(R.id.menu_profile) ?: return@start
                // A view that is laid out with no pending layout request already has final bounds,
                // so the prompt can be aimed at it now. Otherwise the else branch waits for
                // layout, so the circle is not placed using zero or stale bounds.
                if (ViewCompat.isLaidOut(profileView) && !profileView.isLayoutRequested) {
                    val prompt = MaterialTapTargetPrompt.Builder(activity)
                        .setTarget(profileView)
                        .setBackgroundColour(ContextCompat.getColor(activity, R.color.main_bg_tutorial))
                        .setPromptBackground(CirclePromptBackground(.6f))
                        .setCaptureTouchEventOnFocal(false)
                        .setAutoDismiss(false)
                        .setPromptFocal(CirclePromptFocal())
                        .setPromptStateChangeListener { prompt, state ->
                            when (state) {
                                // The shown flag is written only on state 2 of this first prompt.
                                // The tutorial therefore counts as seen once the profile prompt
                                // reaches that state, even if the later steps are never completed.
                                2 -> {
                                    prefs.isShownBottomMenuTutorial = true
                                }
                                // On state 8 the prompt is dismissed by hand, because auto-dismiss
                                // is off, and the whole tutorial is stopped rather than moved on.
                                8 -> {
                                    prompt.dismiss()
                                    this@apply.tutorial.stop()
                                }
                            }
                        }
                        .setContent(stepContent, Gravity.TOP)
                        .show()

                    // The next button lives inside the inflated content, so its listener is
                    // attached after show(); prompt is nullable here, hence the safe call.
                    stepContent.findViewById<View>(R.id.next).setOnClickListener {
                        prompt?.dismiss()
                        // Unlike the later steps, this button does not call startNextStep; it
                        // switches the activity to the profile item instead.
                        activity.selectItem(R.id.menu_profile)
                    }
                } else {
                    // Fallback for a view not yet laid out: the same prompt is built when the
                    // first layout change is reported, aimed at the callback's view, which is
                    // profileView.
                    profileView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                            // Removed first so that later layout passes, for example on rotation
                            // or resizing, do not stack extra prompts on the same target.
                            view.removeOnLayoutChangeListener(this)
                            val prompt = MaterialTapTargetPrompt.Builder(activity)
                                .setTarget(view)
                                .setBackgroundColour(ContextCompat.getColor(activity, R.color.main_bg_tutorial))
                                .setPromptBackground(CirclePromptBackground(.6f))
                                .setCaptureTouchEventOnFocal(false)
                                .setAutoDismiss(false)
                                .setPromptFocal(CirclePromptFocal())
                                .setPromptStateChangeListener { prompt, state ->
                                    when (state) {
                                        2 -> {
                                            prefs.isShownBottomMenuTutorial = true
                                        }
                                        8 -> {
                                            prompt.dismiss()
                                            this@apply.tutorial.stop()
                                        }
                                    }
                                }
                                .setContent(stepContent, Gravity.TOP)
                                .show()

                            stepContent.findViewById<View>(R.id.next).setOnClickListener {
                                prompt?.dismiss()
                                activity.selectItem(R.id.menu_profile)
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Second step: it selects the listing item before pointing at it, and advances the tutorial
     * rather than ending it.
     */
    private fun stepListing(tutorial: Tutorial): Tutorial.Step {
        return Tutorial.Step(name = "step_listing", tutorial = tutorial).apply {
            onStart = start@{
                // Selecting the item happens before the prompt is built; the view lookup and
                // layout check run afterwards inside Actions.postUi.
                activity.selectItem(R.id.menu_listing)

                Actions.postUi {
                    val stepContent = LayoutInflater.from(activity).inflate(
                        R.layout.main_view_step_listing,
                        MaterialTapTargetPrompt.getParent(activity), false
                    )
                    stepContent.findViewById<TextView>(R.id.stepNumber).text = activity.getString(R.string.main_step_number, 3)

                    // Returning from postUi on a missing view leaves the tutorial on this step
                    // with no prompt shown.
                    val listingView = activity.findViewById<View>(R.id.menu_listing) ?: return@postUi
                    if (ViewCompat.isLaidOut(listingView) && !listingView.isLayoutRequested) {
                        // Focal touch capture is true here, unlike the profile step, so a tap on
                        // the highlighted item is handled by the prompt; state 3 then drives the
                        // step forward.
                        val prompt = MaterialTapTargetPrompt.Builder(activity)
                            .setTarget(listingView)
                            .setBackgroundColour(ContextCompat.getColor(activity, R.color.main_bg_tutorial))
                            .setPromptBackground(CirclePromptBackground(.6f))
                            .setCaptureTouchEventOnFocal(true)
                            .setAutoDismiss(false)
                            .setPromptFocal(CirclePromptFocal())
                            .setPromptStateChangeListener { prompt, state ->
                                when (state) {
                                    // State 3 dismisses the prompt and starts the next step, so
                                    // both reaching this state and pressing next lead to the
                                    // messages step.
                                    3 -> {
                                        prompt.dismiss()
                                        this@apply.tutorial.startNextStep()
                                    }
                                    8 -> {
                                        prompt.dismiss()
                                        this@apply.tutorial.stop()
                                    }
                                }
                            }
                            .setContent(stepContent, Gravity.TOP)
                            .show()

                        // Same effect as state 3: dismiss, then startNextStep on the tutorial
                        // passed into stepListing.
                        stepContent.findViewById<View>(R.id.next).setOnClickListener {
                            prompt?.dismiss()
                            tutorial.startNextStep()
                        }
                    } else {
                        listingView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                                // One-shot, as in the profile step, so the prompt is created
                                // exactly once per layout wait.
                                view.removeOnLayoutChangeListener(this)
                                val prompt = MaterialTapTargetPrompt.Builder(activity)
                                    .setTarget(view)
                                    .setBackgroundColour(ContextCompat.getColor(activity, R.color.main_bg_tutorial))
                                    .setPromptBackground(CirclePromptBackground(.6f))
                                    .setCaptureTouchEventOnFocal(true)
                                    .setAutoDismiss(false)
                                    .setPromptFocal(CirclePromptFocal())
                                    .setPromptStateChangeListener { prompt, state ->
                                        when (state) {
                                            3 -> {
                                                prompt.dismiss()
                                                this@apply.tutorial.startNextStep()
                                            }
                                            8 -> {
                                                prompt.dismiss()
                                                this@apply.tutorial.stop()
                                            }
                                        }
                                    }
                                    .setContent(stepContent, Gravity.TOP)
                                    .show()

                                stepContent.findViewById<View>(R.id.next).setOnClickListener {
                                    prompt?.dismiss()
                                    tutorial.startNextStep()
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Last step: every exit from its prompt ends the tutorial, since no step follows.
     */
    private fun stepMessages(tutorial: Tutorial): Tutorial.Step {
        return Tutorial.Step(name = "step_messages", tutorial = tutorial).apply {
            onStart = start@{
                // Deferred through Actions.postUi like the listing step, but no menu item is
                // selected beforehand.
                Actions.postUi {
                    val stepContent = LayoutInflater.from(activity).inflate(
                        R.layout.main_view_step_messages,
                        MaterialTapTargetPrompt.getParent(activity), false
                    )
                    // Number 4 is formatted into the step label.
                    stepContent.findViewById<TextView>(R.id.stepNumber).text = activity.getString(R.string.main_step_number, 4)

                    val messagesView = activity.findViewById<View>(R.id.menu_messages) ?: return@postUi
                    if (ViewCompat.isLaidOut(messagesView) && !messagesView.isLayoutRequested) {
                        // Only this step also sets setCaptureTouchEventOutsidePrompt(true), in
                        // addition to focal capture.
                        val prompt = MaterialTapTargetPrompt.Builder(activity)
                            .setTarget(messagesView)
                            .setBackgroundColour(ContextCompat.getColor(activity, R.color.main_bg_tutorial))
                            .setPromptBackground(CirclePromptBackground(.6f))
                            .setCaptureTouchEventOnFocal(true)
                            .setCaptureTouchEventOutsidePrompt(true)
                            .setAutoDismiss(false)
                            .setPromptFocal(CirclePromptFocal())
                            .setPromptStateChangeListener { prompt, state ->
                                when (state) {
                                    // Both state 3 and state 8 dismiss the prompt and call stop,
                                    // so the tutorial ends the same way whichever of the two
                                    // states is reached.
                                    3 -> {
                                        prompt.dismiss()
                                        this@apply.tutorial.stop()
                                    }
                                    8 -> {
                                        prompt.dismiss()
                                        this@apply.tutorial.stop()
                                    }
                                }
                            }
                            .setContent(stepContent, Gravity.TOP)
                            .show()
                        // The next button here stops the tutorial instead of advancing, because no
                        // step follows this one.
                        stepContent.findViewById<View>(R.id.next).setOnClickListener {
                            prompt?.dismiss()
                            tutorial.stop()
                        }
                    } else {
                        // Same one-shot layout wait as the earlier steps; the listener removes
                        // itself on the first callback.
                        messagesView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                                view.removeOnLayoutChangeListener(this)
                                val prompt = MaterialTapTargetPrompt.Builder(activity)
                                    .setTarget(view)
                                    .setBackgroundColour(ContextCompat.getColor(activity, R.color.main_bg_tutorial))
                                    .setPromptBackground(CirclePromptBackground(.6f))
                                    .setCaptureTouchEventOnFocal(true)
                                    .setCaptureTouchEventOutsidePrompt(true)
                                    .setAutoDismiss(false)
                                    .setPromptFocal(CirclePromptFocal())
                                    .setPromptStateChangeListener { prompt, state ->
                                        when (state) {
                                            3 -> {
                                                prompt.dismiss()
                                                this@apply.tutorial.stop()
                                            }
                                            8 -> {
                                                prompt.dismiss()
                                                this@apply.tutorial.stop()
                                            }
                                        }
                                    }
                                    .setContent(stepContent, Gravity.TOP)
                                    .show()
                                stepContent.findViewById<View>(R.id.next).setOnClickListener {
                                    prompt?.dismiss()
                                    tutorial.stop()
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Public entry point that only delegates to Tutorial.start; the showTutorial value derived
     * from the preference was already set on that same Tutorial at construction.
     */
    fun start() {
        tutorial.start()
    }
}
