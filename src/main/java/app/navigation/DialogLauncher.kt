/*
 * Shows a Compose dialog with a button, a title, a subtitle and labels for both ends of a score
 * axis.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager

interface DialogLauncher {
    /**
     * onCallback receives the chosen score and the typed message.
     */
    @Composable
    fun showDialog(
        supportFragmentManager: FragmentManager,
        buttonText: String,
        title: String,
        subtitle: String,
        minAxisText: String,
        maxAxisText: String,
        onDismiss: () -> Unit,
        onCallback: (Int, String) -> Unit
    )
}
