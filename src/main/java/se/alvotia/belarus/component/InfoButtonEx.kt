/*
 * A compound view that inflates a layout with an icon, a text label, a question icon and a
 * clickable area into itself. Its setters forward to those children. The four child references are
 * bound once in init, so any setter can be called as soon as the view is constructed.
 */
package se.alvotia.belarus.component

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import se.alvotia.belarus.R

class InfoButtonEx @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var image: ImageView
    private lateinit var text: TextView
    private lateinit var question: ImageView
    private lateinit var button: View

    init {
        inflateView()
    }

    private fun inflateView() {
        LayoutInflater.from(context).inflate(R.layout.section_info_button, this, true)
        image = findViewById(R.id.image)
        text = findViewById(R.id.text)
        question = findViewById(R.id.question)
        button = findViewById(R.id.button)
    }

    /**
     * Only this view's own state is saved, not its children's. As a result, several instances
     * whose children share IDs in one hierarchy cannot overwrite each other's saved state.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    fun setupTextColor(textColor: String) {
        text.setTextColor(ColorStateList.valueOf(Color.parseColor(textColor)))
    }

    fun setText(textString: String) {
        text.text = textString
    }

    fun setOnButtonClickListener(onClickListener: OnClickListener) {
        button.setOnClickListener(onClickListener)
    }

    fun setOnInfoClickListener(onClickListener: OnClickListener) {
        question.setOnClickListener(onClickListener)
    }

    /**
     * null hides the icon with INVISIBLE, so the icon still keeps its layout space.
     */
    fun setIcon(drawableId: Int?) {
        if (drawableId == null) {
            image.visibility = View.INVISIBLE
        } else {
            image.visibility = View.VISIBLE
            image.setImageResource(drawableId)
        }
    }
}
