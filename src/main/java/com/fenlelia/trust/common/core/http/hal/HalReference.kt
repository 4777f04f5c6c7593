package com.fenlelia.trust.common.core.http.hal

import com.google.gson.annotations.SerializedName
import java.net.URLEncoder
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Represents a link inside an _links object.
 */
data class HalReference(
    @SerializedName("href") private val href: String,
    @SerializedName("templated") val templated: Boolean = false
) {

    companion object {
        const val TEMPLATE_REGEX = "\\{([^}]+)\\}"
    }

    /**
     * Get the URL from the Hal Reference.
     * If the link is templated, the params may be applied to this url.
     * HAL specs URL template handle path and query parameters.
     *
     * @param params Map of String pairs
     */
    fun getUrl(params: Map<String, String?>? = null): String {
        // Non-templated links return href unchanged and ignore params.
        return if (templated) templateUrl(params) else href
    }

    /**
     * Get the URL from the Hal Reference.
     * If the link is templated, the params may be applied to this url.
     * HAL specs URL template handle path and query parameters.
     *
     * @param params Map of String pairs
     * @param failure failure callback that will be called in case of problem.
     * @param success success callback giving the resulting url.
     */
    fun getUrl(
        params: Map<String, String?>? = null,
        failure: (Exception) -> Unit,
        success: (String) -> Unit
    ) {
        try {
            success(getUrl(params))
        } catch (e: HalException) {
            failure(e)
        }
    }

    private fun templateUrl(params: Map<String, String?>?): String {
        // Unreachable through getUrl, which only calls this when templated is true.
        if (!templated) throw HalException("HAL link is not templated, cannot apply params")

        val pattern = Pattern.compile(TEMPLATE_REGEX)
        val urlMatcher = pattern.matcher(href)

        val stringBuffer = StringBuffer()
        while (urlMatcher.find()) {
            // Always true for this pattern, since it has exactly one capture group.
            if (urlMatcher.groupCount() > 0) {
                val templateString = urlMatcher.group(1)
                // Query expression, e.g. "{?page,size}" with page=2 and size unset gives
                // "?page=2"; with no values set it is removed entirely.
                if (templateString[0] == '?') {
                    val queryParams = templateString
                        .substring(1)
                        .split(',')
                        .mapNotNull { param ->
                            params?.get(param)?.let { "$param=" + URLEncoder.encode(it, "UTF-8").replace("+", "%20") }
                        }
                    // quoteReplacement keeps "$" or "\" in values from being read as group
                    // references.
                    urlMatcher.appendReplacement(
                        stringBuffer,
                        Matcher.quoteReplacement(if (queryParams.isEmpty()) "" else "?" + queryParams.joinToString("&"))
                    )
                } else if (!templateString[0].isLetterOrDigit()) {
                    //Only the "?" expression type is supported
                    throw HalException("HAL URI template expression '$templateString' not supported!")
                } else {
                    //Default expression handling, only one param is allowed.
                    if (templateString.contains(',')) {
                        // Simple expressions take exactly one name, so "{a,b}" is rejected rather
                        // than partly expanded.
                        throw HalException("HAL URI template expression '$templateString' not supported!")
                    }
                    val param = urlMatcher.group(1)
                    // Simple parameters are required: a missing key or a null value fails the
                    // whole URL.
                    val replacement = params?.get(param)
                        ?: throw HalException("Cannot template HAL url, missing required parameter '$param'.")
                    urlMatcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(replacement))
                }
            }
        }
        // Copies the text after the last expression; without it any trailing path would be lost.
        urlMatcher.appendTail(stringBuffer)
        return stringBuffer.toString()
    }
}
