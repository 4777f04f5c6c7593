/*
 * A user profile entry holding the profile fields.
 */
package by.zalrezo.menu.data

/**
 * The key is always "Profile", whatever userId is, while equality compares all six fields;
 * toString prints every field, including fullName.
 */
data class ProfileMenuItem(
	val userId: String,
	val avatar: String,
	val fullName: String,
	val type: String,
	val rating: Float,
	val ratingCount: Int,
): MenuEntry(
	key = "Profile",
) {
	override fun toString(): String {
		return "Profile(userId=$userId, avatar=$avatar, fullName=$fullName, type=$type, rating=$rating, ratingCount=$ratingCount)"
	}
}
