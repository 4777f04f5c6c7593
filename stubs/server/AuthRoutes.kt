// Part of the replacement backend (stubs/server, see ReplacementServer): signing in and out (AuthApi).
// POST v2/auth/signin checks the login and password against the accounts and hands out a token ("jwt", which the
// app then sends as its Authorization), GET /v2/auth/signin/recaptcha_required answers that no captcha is needed,
// GET v1/auth/signout and v1/auth/signout/all end the request's token or every token of its account.
package server

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

object AuthRoutes : Routes {

    override fun answer(request: RecordedRequest, data: ServerData): MockResponse? {
        val path = request.route
        return when {
            path == "v2/auth/signin/recaptcha_required" && request.method == "GET" ->
                jsonAnswer(JsonObject().apply { addProperty("is_required", false) })
            path == "v2/auth/signin" && request.method == "POST" -> signIn(request, data)
            path == "v1/auth/signout" && request.method == "GET" -> {
                data.tokenOf(request)?.let(data::endToken)
                emptyAnswer(204)
            }
            path == "v1/auth/signout/all" && request.method == "GET" -> {
                data.accountOf(request)?.let { data.endTokensOf(data.accountId(it)) }
                emptyAnswer(204)
            }
            else -> null
        }
    }

    private fun signIn(request: RecordedRequest, data: ServerData): MockResponse {
        val sent = request.json() as? JsonObject ?: return emptyAnswer(400)
        val login = sent.text("login").orEmpty()
        // the backend's "wrong login or password" (AUT0001) for an unknown login as for a wrong password
        val account = data.accountByLogin(login) ?: return authError(400, "AUT0001", WRONG_CREDENTIALS)
        val token = data.signIn(login, sent.text("password").orEmpty())
            ?: return authError(400, "AUT0001", WRONG_CREDENTIALS)
        return jsonAnswer(JsonObject().apply {
            addProperty("jwt", token)
            addProperty("session-id", data.accountId(account) + "-" + token.take(8))
            addProperty("new", false)
        })
    }

    private const val WRONG_CREDENTIALS = "Wrong e-mail or password"

    /**
     * A failed answer in the shape the app's auth error mapping reads (BackendErrorParser into AuthErrorMapper):
     * {"error": {"code": "AUT…", "message", "label": {"text"}, "details"}}.
     */
    fun authError(status: Int, code: String, text: String, details: JsonObject = JsonObject()): MockResponse {
        val error = JsonObject().apply {
            addProperty("code", code)
            addProperty("message", text)
            add("label", JsonObject().apply { addProperty("text", text) })
            add("details", details)
        }
        return jsonAnswer(JsonObject().apply { add("error", error) }, status)
    }
}
