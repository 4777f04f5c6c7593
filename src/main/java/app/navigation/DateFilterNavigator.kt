/*
 * Presents a date filter in three forms: as an Intent, as a fragment dialog, or as a Compose view.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager

interface DateFilterNavigator {
    fun createDefaultIntent(context: Context): Intent

    fun createIntent(context: Context, resetDates: Boolean): Intent

    fun showDialog(fm: FragmentManager, parameterId: String?)

    /**
     * The parameters are an Int-to-Int map, and the composable returns nothing. Edited values come
     * back only through setParameters.
     */
    @Composable
    fun showFilter(
        parameters: Map<Int, Int>,
        isForSearch: Boolean,
        setParameters: (Map<Int, Int>) -> Unit
    )
}
