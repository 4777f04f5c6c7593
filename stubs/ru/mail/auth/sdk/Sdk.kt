// Stand-in for the mail.ru auth SDK (not served by any registry): only the members this project calls (under the minified names its callers use). No mail.ru server: sign-in is always cancelled.
package ru.mail.auth.sdk

import android.content.Context

/** The SDK singleton (MailRuAuthSdk): f / h set it up with a context, c / b return it. */
class a_2 private constructor() {
    @Volatile
    var params: OAuthParams? = null
        private set

    /** setOAuthParams */
    fun h(params: OAuthParams) { this.params = params }

    /** setOAuthParams, under the other name one caller uses */
    fun j(params: OAuthParams) { this.params = params }

    companion object {
        private val INSTANCE = a_2()

        @JvmStatic
        fun f(context: Context) {}

        @JvmStatic
        fun c(): a_2 = INSTANCE
    }
}

/** The same SDK singleton, under the other minified name a caller imports. */
object b_2 {
    @JvmStatic
    fun h(context: Context) = a_2.f(context)

    @JvmStatic
    fun b(): a_2 = a_2.c()
}
