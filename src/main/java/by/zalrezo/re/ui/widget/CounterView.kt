/*
 * Shows a number with plus and minus buttons that step it by one between lowerLimit and
 * upperLimit, along with title and subtitle text. Every change to the count or a limit goes
 * through updateViews, which clamps the count into range, enables each button only while a step in
 * its direction is possible, and shows the number. The listener is called after a successful step
 * and whenever clamping changes the count. It is not called for a refused step or for an in-range
 * setCounter. The count survives view state saving through SavedState.
 */
package by.zalrezo.re.ui.widget

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import views.bindView
import by.zalrezo.re.ui.R
import com.google.android.material.button.MaterialButton
import java.util.concurrent.atomic.AtomicInteger

class CounterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val counter: TextView by bindView(R.id.counter)
    private val plus: MaterialButton by bindView(R.id.plus)
    private val minus: MaterialButton by bindView(R.id.minus)
    private val title: TextView by bindView(R.id.title)
    private val subtitle: TextView by bindView(R.id.subtitle)

    /**
     * Holds the current value; all reads and writes go through it, and updateViews keeps it
     * between the limits.
     */
    private val count = AtomicInteger(0)

    /**
     * Changing either limit clamps the current count at once. For example, count 5 with upperLimit
     * set to 3 becomes 3, the listener receives 3, and plus is disabled.
     */
    var lowerLimit: Int = 0
        set(value) {
            field = value
            updateViews()
        }

    var upperLimit: Int = Int.MAX_VALUE
        set(value) {
            field = value
            updateViews()
        }

    /**
     * Called with the new count. Set it before changing the limits or the counter to be told about
     * any clamping they cause.
     */
    var onCounterChangedListener: ((Int) -> Unit)? = null

    init {
        setupViews()
    }

    /**
     * The layout is inflated into this view first, because the buttons and text views wired and
     * updated next come from it.
     */
    private fun setupViews() {
        LayoutInflater.from(context).inflate(R.layout.view_counter, this)
        plus.setOnClickListener { onPlusClick(it) }
        minus.setOnClickListener { onMinusClick(it) }
        updateViews()
    }

    private fun performHapticFeedback(view: View) {
        view.isHapticFeedbackEnabled = true
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
    }

    /**
     * At or below lowerLimit the count stays the same and only the views are refreshed, with no
     * callback. Otherwise the count drops by one, the views update, and then the listener gets the
     * new value.
     */
    fun decrement() {
        when {
            count.get() <= lowerLimit -> updateViews()
            else -> {
                count.decrementAndGet()
                updateViews()
                notifyCountChanged()
            }
        }
    }

    /**
     * Works like decrement: at upperLimit nothing changes, and below it the count rises by one and
     * the listener is told. upperLimit defaults to Int.MAX_VALUE, so the count never steps past
     * it.
     */
    fun increment() {
        when {
            count.get() >= upperLimit -> updateViews()
            else -> {
                count.incrementAndGet()
                updateViews()
                notifyCountChanged()
            }
        }
    }

    /**
     * Clamps first, then sets the button states and the text from the clamped value. For example,
     * count 0 with lowerLimit raised to 2 becomes 2, the listener gets 2, minus is disabled and
     * the text reads 2.
     */
    private fun updateViews() {
        when {
            count.get() < lowerLimit -> {
                count.set(lowerLimit)
                notifyCountChanged()
            }
            count.get() > upperLimit -> {
                count.set(upperLimit)
                notifyCountChanged()
            }
        }
        minus.isEnabled = count.get() > lowerLimit
        plus.isEnabled = count.get() < upperLimit
        counter.text = count.get().toString()
    }

    private fun notifyCountChanged() {
        onCounterChangedListener?.invoke(count.get())
    }

    private fun onPlusClick(view: View) {
        increment()
        performHapticFeedback(view)
    }

    private fun onMinusClick(view: View) {
        decrement()
        performHapticFeedback(view)
    }

    fun getCount(): Int = count.get()

    /**
     * The count is saved only when the superclass returns a state to wrap. If it returns null,
     * nothing is saved, and a later restore receives no SavedState.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        return superState?.let {
            SavedState(it).apply { count = this@CounterView.count.get() }
        }
    }

    /**
     * A state that is not a SavedState, including null, restores the count to 0, which is then
     * clamped into the current limits.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        val savedState = state as? SavedState
        super.onRestoreInstanceState(savedState?.superState)

        val newCount = savedState?.count ?: 0
        count.getAndSet(newCount)
        updateViews()
    }

    /**
     * Sets the count directly and then clamps it, and the listener hears only about a clamp. For
     * example, setCounter(10) with upperLimit 8 reports 8, while setCounter(5) within range
     * reports nothing.
     */
    fun setCounter(counter: Int) {
        count.getAndSet(counter)
        updateViews()
    }

    fun setSubtitle(text: CharSequence?) {
        subtitle.text = text
    }

    fun setTitle(text: CharSequence?) {
        title.text = text
    }

    /**
     * Parcelable state that keeps the count alongside the superclass state. writeToParcel writes
     * the superclass data and then the int, and the Parcel constructor reads them in that same
     * order, so the two must be changed together.
     */
    class SavedState : View.BaseSavedState {
        var count: Int = 0

        constructor(parcel: Parcel) : super(parcel) {
            this.count = parcel.readInt()
        }

        constructor(parcelable: Parcelable) : super(parcelable)

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeInt(count)
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
