/*
 * Inflates an onboarding layout into this ConstraintLayout and exposes its close button, title,
 * description, illustration and action button as properties that read and write those child views
 * directly. At construction the XML attributes are read and pushed through the same property
 * setters that code uses, so both paths update the views the same way.
 */
package com.oblera.android.rocket.northstarui.components.onboarding

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.oblera.android.rocket.northstarui.R

/**
 * A descriptive view for onboarding experiences.
 */
class OnboardingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_onboarding, this, true)

        findViewById<TextView>(R.id.descriptionTextView).movementMethod = LinkMovementMethod.getInstance()
        // Must run after inflation, because each property setter looks up a child view that only
        // exists once the layout is inflated.
        loadAttributes(context, attrs, defStyleAttr)
    }

    private fun loadAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) {
        // The TypedArray is used inside apply and recycled as its last step.
        context.obtainStyledAttributes(attrs, R.styleable.OnboardingView, defStyleAttr, 0).apply {
            actionText = getString(R.styleable.OnboardingView_actionText)
            // Without the attribute the close button starts invisible.
            closeVisible = getBoolean(R.styleable.OnboardingView_closeVisible, false)
            title = getString(R.styleable.OnboardingView_title)
            description = getString(R.styleable.OnboardingView_description)
            illustrationResource = getResourceId(R.styleable.OnboardingView_illustration, 0)
            recycle()
        }
    }

    /**
     * The getter is true only for VISIBLE, so a button hidden by the setter reads back as false.
     */
    var closeVisible: Boolean
        get() = findViewById<ImageButton>(R.id.closeButton).visibility == View.VISIBLE
        set(value) = if (value) {
            findViewById<ImageButton>(R.id.closeButton).visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            findViewById<ImageButton>(R.id.closeButton).visibility = View.INVISIBLE
        }

    var title: CharSequence?
        get() = findViewById<TextView>(R.id.titleTextView).text
        set(value) {
            findViewById<TextView>(R.id.titleTextView).text = value
        }

    var description: CharSequence?
        get() = findViewById<TextView>(R.id.descriptionTextView).text
        set(value) {
            findViewById<TextView>(R.id.descriptionTextView).text = value
        }

    /**
     * This setter and the illustrationResource setter both write the same image view, so whichever
     * is set last decides what is shown.
     */
    var illustrationDrawable: Drawable? = null
        set(value) {
            field = value
            findViewById<AppCompatImageView>(R.id.illustrationImageView).setImageDrawable(value)
        }

    var illustrationResource: Int = 0
        set(value) {
            field = value
            findViewById<AppCompatImageView>(R.id.illustrationImageView).setImageResource(value)
        }

    var actionText: CharSequence?
        get() = findViewById<Button>(R.id.actionButton).text
        set(value) {
            findViewById<Button>(R.id.actionButton).text = value
        }

    /**
     * Passing null sets a null listener on the button.
     */
    fun setOnCloseClickListener(l: OnClickListener?) {
        findViewById<ImageButton>(R.id.closeButton).setOnClickListener(l)
    }

    fun setOnActionClickListener(l: OnClickListener?) {
        findViewById<Button>(R.id.actionButton).setOnClickListener(l)
    }
}
