package app.network2

/**
 * URLs of the social sign-in flows and of the site pages the app links to or sets cookies for.
 * The site ones stand on [ApiUrls.websiteUrl], so they follow the same base URL setting.
 */
object SocialUrls {

    /** Apple's sign-in page; the code comes back on [appleSocialUrl]. */
    fun getAppleAuthUrl(): String = "https://appleid.apple.com/auth/authorize"

    /** The site's redirect URL for Sign in with Apple; the WebView stops at this prefix. */
    val appleSocialUrl: String
        get() = ApiUrls.websiteUrl + "social/apple"

    /** The site's redirect URL for the Mail.ru sign-in. */
    val mailruSocialUrl: String
        get() = ApiUrls.websiteUrl + "social/mailru"

    /** A user's public page; callers append the user id. */
    val userUrl: String
        get() = ApiUrls.websiteUrl + "user/"

    /** The site URL that the WebView's shared cookies (language, session) are set on. */
    fun getCookieDomain(): String = ApiUrls.websiteUrl
}
