/*
 * A fixed-size round marker: onMeasure ignores whatever size the parent offers and always asks for
 * an exact 12dp square, while init sets the badge drawable as the view's background.
 */
package by.zalrezo.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import by.zalrezo.main.R
import by.zalrezo.re.core.utils.Android

class ZalrezoBadgeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        init()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Because the parent's specs are replaced, wrap_content or match_parent layout params
        // still give 12dp by 12dp.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(Android.dp(12), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(
                Android.dp(12), MeasureSpec.EXACTLY
            )
        )
    }

    fun init() {
        background = ContextCompat.getDrawable(context, R.drawable.main_ic_badge)
    }
}
