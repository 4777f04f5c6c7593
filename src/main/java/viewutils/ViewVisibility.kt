package viewutils

import android.view.View

/** Shows the view when [visible], otherwise removes it from the layout (GONE). */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
