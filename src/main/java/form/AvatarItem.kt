/*
 * Carries an avatar's optional image url, a name and an integer account type.
 */
package form

data class AvatarItem(
    val url: String?,
    val name: String,
    val accountType: Int
)
