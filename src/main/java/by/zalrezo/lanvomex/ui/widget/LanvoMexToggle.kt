/*
 * Compound view that inflates a title, a description and a switch, then fills them from XML
 * attributes. Each public property stores its value and pushes it straight into its child view, so
 * the views must be bound before any property is set. For that reason init inflates first and
 * reads attributes second.
 */
package by.zalrezo.lanvomex.ui.widget

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import by.zalrezo.lanvomex.R

class LanvoMexToggle @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private lateinit var titleText: TextView
  private lateinit var descriptionText: TextView
  private lateinit var toggle: SwitchCompat

  var title: String = ""
    set(value) {
      field = value
      titleText.text = value
    }

  var description: CharSequence = ""
    set(value) {
      field = value
      descriptionText.text = value
    }

  var isChecked: Boolean = false
    set(value) {
      field = value
      toggle.isChecked = value
    }

  init {
    initViews()
    applyAttributes(attrs, defStyleAttr)
  }

  private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
    // When built from code without attributes, the properties keep their empty defaults and the
    // switch stays off.
    attrs?.let {
      val typedArray = context.theme.obtainStyledAttributes(it, R.styleable.LanvoMexToggle, defStyleAttr, 0)
      try {
        title = typedArray.getString(R.styleable.LanvoMexToggle_lanvomexTitle).orEmpty()
        description = typedArray.getString(R.styleable.LanvoMexToggle_lanvomexDescription).orEmpty()
        isChecked = typedArray.getBoolean(R.styleable.LanvoMexToggle_lanvomexIsChecked, false)
      } finally {
        // Recycled in finally so the TypedArray is released even if a read throws.
        typedArray.recycle()
      }
    }
  }

  private fun initViews() {
    View.inflate(context, R.layout.lanvomex_toggle, this)

    titleText = findViewById<TextView>(R.id.title)!!
    descriptionText = findViewById<TextView>(R.id.description)!!
    // Lets links inside a spanned description respond to taps.
    descriptionText.movementMethod = LinkMovementMethod.getInstance()
    toggle = findViewById<SwitchCompat>(R.id.toggle)!!
  }
}
