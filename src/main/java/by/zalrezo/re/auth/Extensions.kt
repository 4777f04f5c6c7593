/*
 * Helpers on OkHttp's URL builder that attach hash, app_id and account_token query parameters; the
 * replacing variants remove earlier copies first, so a builder can be reused without duplicate
 * keys.
 */
package by.zalrezo.re.auth

import okhttp3.HttpUrl

internal fun HttpUrl.Builder.addHash(hash: String): HttpUrl.Builder =
    addQueryParameter("hash", hash)

internal fun HttpUrl.Builder.addHashNotEmpty(hash: String): HttpUrl.Builder = apply {
    if (hash.isNotBlank()) {
        addQueryParameter("hash", hash)
    }
}

internal fun HttpUrl.Builder.addAppId(appId: String): HttpUrl.Builder =
    addQueryParameter("app_id", appId)

internal fun HttpUrl.Builder.addSessionID(sessionID: String): HttpUrl.Builder =
    removeAllQueryParameters("account_token")
        .addQueryParameter("account_token", sessionID)

/**
 * Example: blank hash and appId "a1" on a URL with ?hash=x give ?app_id=a1, because the old hash
 * is removed and a blank hash is skipped.
 */
internal fun HttpUrl.Builder.addAuthParams(hash: String, appId: String): HttpUrl.Builder = this
    .removeAllQueryParameters("hash")
    .removeAllQueryParameters("app_id")
    .apply {
        if (hash.isNotBlank()) {
            addQueryParameter("hash", hash)
        }
    }
    .addQueryParameter("app_id", appId)
