/*
 * Contract for checking URLs and reading their query parameters.
 */
package url

interface DeeplinkUrlChecker {
  fun isWebUrl(url: String): Boolean
  fun getQueryParams(url: String): Map<String, String>
  fun hasUtmParams(url: String): Boolean
}
