package parameter

/**
 * Renders `${param.name}` and `${param.value}` tokens using ParameterLookup.
 */
class TemplateRenderer(
    private val runtime: ParameterLookup
) {
    /**
     * Render template strings by replacing ${param.name} and ${param.value} templates.
     * Unresolved tokens are replaced with "null".
     *
     * Supported tokens: param.name, param.value
     */
    fun render(template: String): String {
        if (!hasPlaceholders(template)) return template
        val sb = StringBuffer(template)
        try {
            var m = PLACEHOLDER_REGEX.find(template)
            while (m != null) {
                val start = m.range.first
                val end = m.range.last + 1
                // Strips the leading "${" and trailing "}"; for example "${city.value}" gives
                // "city.value".
                val body = m.value.substring(2, m.value.length - 1)
                val rendered = resolveToken(body) ?: "null"
                sb.replace(start, end, rendered)
                // Each search continues in the buffer just after the inserted text, because a
                // replacement shifts the offsets of everything after it.
                m = PLACEHOLDER_REGEX.find(sb, start + rendered.length)
            }
        } catch (e: Exception) {
            // On failure, the placeholders replaced so far are kept and the rest stay as they are.
            e.printStackTrace()
        }
        return sb.toString()
    }

    fun resolveToken(templateString: String): String? {
        try {
            // An empty "${}" placeholder is replaced with an empty string rather than "null".
            if (templateString.isEmpty()) return ""

            val parts = templateString.split('.')
            // A body without a dot, such as "city", cannot be resolved.
            if (parts.size < 2) return null

            val paramName = parts[0]
            // Any further segments are ignored, so "a.name.x" resolves just like "a.name".
            val field = parts[1]

            return when (field) {
                "name" -> runtime.getParameter(paramName)?.name
                "value" -> runtime.getParameter(paramName)?.value
                else -> null
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            return null
        }
    }

    /**
     * Returns whether [text] contains any `${...}` placeholder.
     */
    fun hasPlaceholders(text: String): Boolean = PLACEHOLDER_REGEX.containsMatchIn(text)

    private companion object {
        // The lazy match ends at the first "}", so nested braces are not supported.
        val PLACEHOLDER_REGEX = Regex("\\$\\{(.*?)\\}")
    }
}
