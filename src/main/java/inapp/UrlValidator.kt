/*
 * Contract for checking user-entered strings and URLs, each answering with a Boolean.
 */
package inapp

interface UrlValidator {
    fun isValidUserString(userString: String): Boolean
    fun isValidUrl(url: String): Boolean
}
