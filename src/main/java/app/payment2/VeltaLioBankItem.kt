/*
 * Bank entry with icon, name and URL; the package name may be null.
 */
package app.payment2

data class VeltaLioBankItem(
    val icon: String,
    val bankName: String,
    val url: String,
    val packageName: String?
)
