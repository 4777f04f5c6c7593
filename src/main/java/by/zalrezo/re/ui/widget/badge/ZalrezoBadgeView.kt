/*
 * Shows a text label over a fixed badge drawable. Content is inflated once at construction, and
 * setText only updates the label.
 */
package by.zalrezo.re.ui.widget.badge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import by.zalrezo.re.ui.R
import androidx.core.content.ContextCompat as ContextResources

class ZalrezoBadgeView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

	init {
		initView()
	}

	private lateinit var label: TextView

	private fun initView() {
		LayoutInflater.from(context).inflate(R.layout.main_view_badge, this, true)

		// The label is looked up right after inflation, so setText can use it from construction
		// on.
		label = findViewById(R.id.label)
		background = ContextResources.getDrawable(context, R.drawable.main_ic_badge)
	}

	fun setText(text: String?) {
		label.text = text
	}
}
