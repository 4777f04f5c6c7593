/*
 * Basket control that switches between an "add" button and a minus/count/plus counter with a "go
 * to basket" button, animating the switch. setCounter chooses which controls are visible from the
 * item count. setIsLoading shows a spinner, hides the count and greys the minus and plus icons.
 * The shared loading flag makes minus and plus clicks do nothing while loading. All clicks go to a
 * single ButtonActionListener, and nothing is sent until setListener has been called.
 */
package by.zalrezo.re.ui.widget.button

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import by.zalrezo.core.android.ktx.setDrawableTint
import by.zalrezo.re.ui.R
import by.zalrezo.resources.R as ResourcesR

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

import kotlin.LazyThreadSafetyMode

class AddToBasketButton(
    context: Context,
    attributeSet: AttributeSet
) : LinearLayout(context, attributeSet) {

    /**
     * Inflated with attachToRoot = true, so the layout's views become children of this
     * LinearLayout and findViewById on the result finds them.
     */
    private val container: View = LayoutInflater.from(context)
        .inflate(R.layout.add_to_basket_button, this, true)

    private val minusButton: ImageView = container.findViewById(R.id.minus)
    private val plusButton: ImageView = container.findViewById(R.id.plus)
    private val countText: TextView = container.findViewById(R.id.count)
    private val counterView: View = container.findViewById(R.id.counter)
    private val addButton: ProgressButton = container.findViewById(R.id.add_to_basket)
    private val goToBasketButton: ProgressButton = container.findViewById(R.id.go_to_basket)
    private val progressBar: MaterialProgressBar = container.findViewById(R.id.progress)

    /**
     * Built on first use with no synchronization, which is fine while it is only touched from the
     * UI thread. It slides the counter in from the left and fades between the two buttons.
     */
    private val buttonsTransition by lazy(LazyThreadSafetyMode.NONE) {
        TransitionSet().apply {
            addTransition(Slide(Gravity.LEFT).addTarget(counterView))
            addTransition(Fade().addTarget(addButton).addTarget(goToBasketButton))
        }
    }

    private var loading: Boolean = false

    private var listener: ButtonActionListener? = null

    fun setListener(listener: ButtonActionListener) {
        this.listener = listener
    }

    /**
     * For a count above zero, for example 3, the add button is hidden and both the counter and
     * go-to-basket are shown. A count of 0 or below brings back only the add button. The count
     * text is always updated from the count string resource.
     */
    fun setCounter(number: Long) {
        // Must run before the visibility changes so the transition can record the starting layout
        // and animate to the new one.
        TransitionManager.beginDelayedTransition(container as ViewGroup, buttonsTransition)
        addButton.visibility = if (number > 0) View.GONE else View.VISIBLE
        goToBasketButton.visibility = if (number > 0) View.VISIBLE else View.GONE
        counterView.visibility = if (number > 0) View.VISIBLE else View.GONE
        countText.text = context.getString(ResourcesR.string.count, number)
    }

    fun setIsActive(isEnabled: Boolean) {
        addButton.isEnabled = isEnabled
        goToBasketButton.isEnabled = isEnabled
    }

    /**
     * The flag is kept so the minus and plus click handlers in init can check it later.
     */
    fun setIsLoading(isLoading: Boolean) {
        loading = isLoading
        addButton.setProgressVisible(isLoading)
        progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        // INVISIBLE instead of GONE keeps the count's space in the layout, so the counter does not
        // change width while the spinner is showing.
        countText.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE

        minusButton.setDrawableTint(
            ContextCompat.getColor(context, if (isLoading) R.color.secondary_text else R.color.primary_text)
        )

        plusButton.setDrawableTint(
            ContextCompat.getColor(context, if (isLoading) R.color.secondary_text else R.color.primary_text)
        )
    }

    init {
        minusButton.setOnClickListener {
            if (!loading) {
                listener?.onMinusClick()
            }
        }

        plusButton.setOnClickListener {
            if (!loading) {
                listener?.onPlusClick()
            }
        }

        // Adding the first item reports a plus click, and unlike minus and plus it does not check
        // the loading flag.
        addButton.setOnClickListener {
            listener?.onPlusClick()
        }

        goToBasketButton.setOnClickListener {
            listener?.onGoToBasketClick()
        }
    }

    interface ButtonActionListener {
        fun onMinusClick()
        fun onPlusClick()
        fun onGoToBasketClick()
    }
}
