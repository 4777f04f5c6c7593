/*
 * Holds profile fields, each defaulting to an empty string or zero, with a toString that lists
 * every field.
 */
package app.privacy

data class PersonalInfo(
    val name: String = "",
    val phone: String = "",
    val email: String = "",
    val avatar: String = "",

    val gender: Int = 0,
    val birthDate: String = ""
) {
    override fun toString(): String {
        return "PrivateInfo(name=$name, phone=$phone, email=$email, avatar=$avatar, gender=$gender, birthDate=$birthDate)"
    }
}
