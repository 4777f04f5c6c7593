package app.ads.banner

/**
 * Placeholder tokens found in ad markup templates.
 */
object MarkupPlaceholders {
    /**
     * The params token keeps its surrounding quotes, so replacement swaps out the quoted string
     * literal as well.
     */
    val paramsPlaceholder = "\"{% params %}\""
    val admPlaceholder = "{% adm %}"
}
