/*
 * Holds an info block's title and description, plus an optional link and link text.
 */
package by.zalrezo.menu.data

data class MenuInfoData(
    val title: String = "",
    val description: String = "",
    val linkText: String? = null,
    val link: String? = null
)
