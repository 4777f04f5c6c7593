/*
 * Detects the soft keyboard by comparing each proposed measure height with the largest height seen
 * so far. A smaller height marks the keyboard as shown and an equal height marks it as hidden. On
 * each change it updates isKeyboardShown, tells the single registered listener and updates the
 * keyboard idling resource. isKeyboardVisible reads the IME height through reflection instead,
 * except on old API levels. A listener set after measuring has begun misses the changes already
 * reported.
 */
package com.oblera.domain.messaging.ui.base.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import com.oblera.domain.messaging.utils.IdlingResourcesManager
import com.oblera.domain.messaging.utils.KeyboardIdlingResource
import timber.log.Timber

class KeyboardAwareRelativeLayout : RelativeLayout {

  /**
   * Largest proposed height from any measure pass; starting at 0 means the first pass always sets
   * it.
   */
  private var screenHeight: Int = 0
  private var listener: KeyboardListener? = null
  /**
   * Null until the first measure pass; after that it holds the last state reported.
   */
  @Suppress("EXPOSED_VARIABLE_TYPE")
  var isKeyboardShown: Boolean? = null
  private val idlingResource: KeyboardIdlingResource = IdlingResourcesManager.keyboardShown

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  // On Lollipop and later the IME height is read via reflection; older versions fall back to the measured state
  val isKeyboardVisible: Boolean get() {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

      try {
        val method = imm?.javaClass?.getMethod("getInputMethodWindowVisibleHeight")
        method?.isAccessible = true
        (method?.invoke(imm) as Int? ?: -1) > 0
      } catch (e: Exception) {
        // Only these two exceptions are logged and read as hidden; any other exception is rethrown
        // to the caller.
        if (e is NoSuchMethodException || e is SecurityException) {
          Timber.e(e)
          false
        } else {
          throw e
        }
      }
    } else {
      isKeyboardShown ?: false
    }
  }

  fun setListener(listener: KeyboardListener) {
    this.listener = listener
  }

  /**
   * Wraps the lambda in a KeyboardListener, replacing any listener set earlier, since only one is
   * held.
   */
  fun setListener(listener: (Boolean) -> Unit) {
    setListener(object : KeyboardListener {
      override fun keyboardIsShowing(shown: Boolean) {
        listener(shown)
      }
    })

  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val proposedHeight = View.MeasureSpec.getSize(heightMeasureSpec)
    // Example: the first pass proposes 1800, so screenHeight becomes 1800; a later 1100 means
    // shown, and a return to 1800 means hidden.
    if (screenHeight < proposedHeight) {
      screenHeight = proposedHeight
    }

    // Checking the current state makes the listener and idling resource fire once per change
    // rather than on every measure pass.
    if (proposedHeight < screenHeight && isKeyboardShown != true) {
      isKeyboardShown = true
      listener?.keyboardIsShowing(true)
      idlingResource.keyboardShown()
    } else if (proposedHeight == screenHeight && isKeyboardShown != false) {
      isKeyboardShown = false
      listener?.keyboardIsShowing(false)
      idlingResource.keyboardHide()
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
  }

  interface KeyboardListener {
    fun keyboardIsShowing(shown: Boolean)
  }
}
