package base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Base of the library's compound views: a FrameLayout created from XML (context and attributes),
 * into which the subclass inflates its own layout (TextInputView inflates text_input_view into it).
 */
open class BaseLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
