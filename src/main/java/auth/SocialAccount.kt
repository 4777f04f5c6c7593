package auth

/**
 * What a social network returned for an account that is not registered yet: the social email and
 * name, plus the network token that registration goes on with.
 */
data class SocialAccount(
    val email: String,
    val name: String,
    val token: String
)
