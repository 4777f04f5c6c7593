/*
 * Implements the URL checks with Android's Patterns.WEB_URL and Uri parsing; hasUtmParams reuses
 * getQueryParams.
 */
package url

import android.net.Uri
import android.util.Patterns
import java.util.regex.Pattern

class UrlCheckerImpl : DeeplinkUrlChecker {
  override fun isWebUrl(url: String): Boolean {
    val pattern: Pattern = Patterns.WEB_URL
    val matcher = pattern.matcher(url)
    // matches() requires the whole string to be a web URL, not just to contain one.
    return matcher.matches()
  }

  override fun getQueryParams(url: String): Map<String, String> {
    val uri = Uri.parse(url)
    val queryParams = mutableMapOf<String, String>()
    for (param in uri.queryParameterNames) {
      // For a repeated parameter name, only the first value returned by getQueryParameter is kept.
      queryParams[param] = uri.getQueryParameter(param) ?: ""
    }
    return queryParams
  }

  override fun hasUtmParams(url: String): Boolean {
    val queryParams = getQueryParams(url)
    val utmKeys = listOf("utm_source", "utm_medium", "utm_campaign", "utm_content", "utm_term")
    return queryParams.keys.any { key -> utmKeys.contains(key) }
  }


}
