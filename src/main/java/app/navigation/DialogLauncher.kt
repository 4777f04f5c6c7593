package app.navigation

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager

interface DialogLauncher {
    /**
     * onCancelled receives an Int and a String; every text and image argument may be null.
     */
    @Composable
    fun showDialog(
        supportFragmentManager: FragmentManager,
        image: String?,
        imageTitle: String?,
        imageSubtitle: String?,
        textTitle: String?,
        textSubtitle: String?,
        onCompleted: () -> Unit,
        onCancelled: (Int, String) -> Unit
    )
}
