/*
 * Maps a deeplink Uri to an Intent; callers must handle a null result.
 */
package by.zalrezo.re.mediator.api

import android.content.Context
import android.content.Intent
import android.net.Uri

interface DeeplinksFeatureApi {
    fun startDeeplink(context: Context, url: Uri): Intent?
}
