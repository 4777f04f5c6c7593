package config

/**
 * The app's registration with the mail.ru sign-in service. Its values are not in the sources and
 * the sign-in SDK is a stand-in (stubs/), so both are empty here.
 */
object MailRuConfig {
    const val clientId: String = ""
    const val redirectUrl: String = ""
}
