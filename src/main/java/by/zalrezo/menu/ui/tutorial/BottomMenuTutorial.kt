/*
 * Shows the "my adverts" step of the bottom menu tutorial as a tap-target prompt over the menu's
 * my-ads tab. It does so only while the shared tutorial is running. start registers a step whose
 * onStart hook inflates a popup and sizes a rounded-rectangle focal to the tab's title and icon.
 * It then shows the prompt at once if the tab is already laid out, or after its next layout pass
 * otherwise. Pressing the focal or the popup's next button moves the tutorial on, and pressing
 * outside the prompt stops the whole tutorial.
 */
package by.zalrezo.menu.ui.tutorial

import android.content.Context
import android.graphics.PointF
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import by.zalrezo.menu.R
import by.zalrezo.menu.ui.MenuFragment
import by.zalrezo.re.core.tutorial.Tutorial
import by.zalrezo.re.core.utils.Android
import by.zalrezo.taptarget.MaterialTapTargetPrompt
import by.zalrezo.taptarget.extras.backgrounds.CirclePromptBackground
import by.zalrezo.taptarget.extras.focals.RectanglePromptFocal

/**
 * Holds the fragment both to find the my-ads tab in its view and as the host passed to the prompt
 * builder.
 */
class BottomMenuTutorial(private val fragment: MenuFragment) {

    /**
     * Nullable, so when no tutorial is found under the key, start does nothing.
     */
    private val tutorial: Tutorial?

    init {
        tutorial = Tutorial["bottom_menu_tutorial"]
    }

    /**
     * The context is captured by the step's onStart hook, so it is used again later for inflation,
     * strings and colours, not only during this call.
     */
    fun start(context: Context) {
        if (tutorial?.isRunning == true) {
            // Only registers the hook here; the prompt is built inside onStart, not at
            // registration.
            tutorial.addStep("step_my_adverts") { step ->
                step.onStart = H@{
                    // The prompt's parent is passed only for layout params; attachToRoot is false
                    // because setContent attaches the view.
                    val tutorialPopupView = LayoutInflater.from(context)
                        .inflate(R.layout.menu_view_step_my_ads, MaterialTapTargetPrompt.getParent(context), false)
                    (tutorialPopupView.findViewById(R.id.stepNumber) as TextView).text = context.getString(R.string.menu_step_number, 2)
                    // With no fragment view or no tab, onStart returns before anything is shown,
                    // and no listener is left behind.
                    val myAdsTab = fragment.view?.findViewById<View>(R.id.menu_my_ads) ?: return@H
                    // Measured sizes are zero or stale until layout finishes, so the focal would
                    // get the wrong size; waiting for the next layout pass avoids that.
                    if (!ViewCompat.isLaidOut(myAdsTab) || myAdsTab.isLayoutRequested) {
                        //not laid out
                        myAdsTab.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                // Removed first so the prompt is built once, not again on every
                                // later layout of the tab.
                                v.removeOnLayoutChangeListener(this)
                                val actionTitle = v.findViewById<View>(R.id.title)
                                val actionIcon = v.findViewById<View>(R.id.icon)
                                // The focal width fits the label rather than the whole tab; for
                                // example a 120px title, a 72px icon and Android.dp(25) returning
                                // 50 give 242px.
                                val pWidth = actionTitle.measuredWidth + actionIcon.measuredWidth + Android.dp(25)
                                val pHeight: Int = v.measuredHeight
                                // Declared before the builder chain so the next-button listener
                                // can capture it; show() has already returned by the time that
                                // listener is set.
                                var prompt: MaterialTapTargetPrompt? = null
                                val builder = MaterialTapTargetPrompt.Builder(fragment)
                                    .setTarget(v)
                                    .setBackgroundColour(ContextCompat.getColor(context, R.color.menu_bg_tutorial))
                                    .setPromptBackground(CirclePromptBackground(0.55f))
                                    .setCaptureTouchEventOnFocal(true)
                                    .setCaptureTouchEventOutsidePrompt(true)
                                    .setAutoDismiss(false)

                                // Uses the tab's height, rounded corners, and a leftward shift by
                                // Android.dp(80) so the rectangle sits over the label and icon.
                                val promptFocal = RectanglePromptFocal()
                                    .setCornerRadius(Android.dp(30f), Android.dp(30f))
                                    .setSize(PointF(pWidth.toFloat(), pHeight.toFloat()))
                                    .setTranslationX(-Android.dp(80).toFloat())
                                promptFocal.setDrawRipple(false)
                                // Auto-dismiss is off, so the prompt stays until one of these
                                // branches dismisses it; states other than the two handled are
                                // ignored.
                                prompt = builder.setPromptFocal(promptFocal).setPromptStateChangeListener(object : MaterialTapTargetPrompt.PromptStateChangeListener {
                                    override fun onPromptStateChanged(prompt: MaterialTapTargetPrompt, state: Int) {
                                        // 3: focal pressed, 8: non-focal pressed
                                        when (state) {
                                            3 -> {
                                                prompt.dismiss()
                                                // Same outcome as the popup's next button.
                                                step.tutorial.startNextStep()
                                            }
                                            8 -> {
                                                prompt.dismiss()
                                                // Ends the tutorial, not just this step.
                                                step.tutorial.stop()
                                            }
                                        }
                                    }

                                })
                                    .setContent(tutorialPopupView, Gravity.BOTTOM)
                                    .show()

                                // The popup's own next button does the same as pressing the focal:
                                // dismiss, then advance.
                                tutorialPopupView.findViewById<View>(R.id.next).setOnClickListener {
                                    prompt?.dismiss()
                                    step.tutorial.startNextStep()
                                }
                            }
                        })
                    } else {
                        // Already laid out, so the same prompt is built at once from the current
                        // measured sizes.
                        val actionTitle = myAdsTab.findViewById<View>(R.id.title)
                        val actionIcon = myAdsTab.findViewById<View>(R.id.icon)
                        val pWidth = actionTitle.measuredWidth + actionIcon.measuredWidth + Android.dp(25)
                        val pHeight: Int = myAdsTab.measuredHeight
                        var prompt: MaterialTapTargetPrompt? = null
                        val builder = MaterialTapTargetPrompt.Builder(fragment)
                            .setTarget(myAdsTab)
                            .setBackgroundColour(ContextCompat.getColor(context, R.color.menu_bg_tutorial))
                            .setPromptBackground(CirclePromptBackground(0.55f))
                            .setCaptureTouchEventOnFocal(true)
                            .setCaptureTouchEventOutsidePrompt(true)
                            .setAutoDismiss(false)

                        val promptFocal = RectanglePromptFocal()
                            .setCornerRadius(Android.dp(30f), Android.dp(30f))
                            .setSize(PointF(pWidth.toFloat(), pHeight.toFloat()))
                            .setTranslationX(-Android.dp(80).toFloat())
                        promptFocal.setDrawRipple(false)
                        prompt = builder.setPromptFocal(promptFocal).setPromptStateChangeListener(object : MaterialTapTargetPrompt.PromptStateChangeListener {
                            override fun onPromptStateChanged(prompt: MaterialTapTargetPrompt, state: Int) {
                                // 3: focal pressed, 8: non-focal pressed
                                when (state) {
                                    3 -> {
                                        prompt.dismiss()
                                        step.tutorial.startNextStep()
                                    }
                                    8 -> {
                                        prompt.dismiss()
                                        step.tutorial.stop()
                                    }
                                }
                            }

                        })
                            .setContent(tutorialPopupView, Gravity.BOTTOM)
                            .show()

                        tutorialPopupView.findViewById<View>(R.id.next).setOnClickListener {
                            prompt?.dismiss()
                            step.tutorial.startNextStep()
                        }
                    }
                }
            }
            // Runs after addStep so that the step with this name is already registered when it is
            // started.
            tutorial.startNextStep("step_my_adverts")
        }
    }
}
