/*
 * Declares the single string navigation argument that carries URL-encoded VasInfo JSON into the
 * payments route, plus the encoding helper used to build that route.
 */
package vas.navigation

import android.net.Uri
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument

fun String.urlEncode(): String = Uri.encode(this)

private fun NavArgumentBuilder.configureSmsDataArg() {
    type = NavType.StringType
}

fun provideNavarguments(): List<NamedNavArgument> = listOf(
    navArgument("key_vas_to_sms_data") { configureSmsDataArg() }
)
