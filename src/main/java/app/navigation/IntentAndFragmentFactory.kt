/*
 * Offers two ways in: an Intent built from a Context, or a Fragment that needs no Context.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

interface IntentAndFragmentFactory {
    fun createIntent(context: Context): Intent
    fun createFragment(): Fragment
}
