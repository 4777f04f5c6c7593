/*
 * A see-through overlay for a photo gallery. It inflates its own layout, passes taps on the back
 * button to a replaceable callback, and shows the photo position as a one-based counter.
 */
package by.zalrezo.re.ui.widget.gallery

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import views.bindView
import by.zalrezo.re.ui.R

class GalleryOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val back: ImageView by bindView(R.id.back)
    private val counter: TextView by bindView(R.id.counter)

    /**
     * Defaults to a no-op. The click listener reads this property when a tap happens, so a new
     * value assigned after construction still takes effect.
     */
    var onBackClick: () -> Unit = {}

    init {
        View.inflate(context, R.layout.photo_gallery_overlay, this)
        setBackgroundColor(Color.TRANSPARENT)
        back.setOnClickListener { onBackClick() }
    }

    @SuppressLint("SetTextI18n")
    fun updateCounter(current: Int, total: Int) {
        // The current index is zero-based and shifted by one for display, so current 0 with total
        // 5 shows 1/5.
        counter.text = "${current + 1}/$total"
    }
}
