/*
 * A login entry built straight on MenuEntry, not MenuItem2, so only a key is passed here.
 */
package by.zalrezo.menu.data

data object LoginMenuItem: MenuEntry(
	key = "Login",
) {
	override fun toString(): String {
		return "Login"
	}
}
