// Part of the replacement backend (stubs/server, see ReplacementServer): the accounts (AuthApi, ActivationApi, the
// code verification APIs of by.zalrezo.code, MfaApi), over the accounts of data/accounts.json.
// - POST v2/auth/signin checks the login (e-mail or phone) and password and hands out a token ("jwt", which the app
//   sends as its Authorization); an unknown login or a wrong password answer AUT0001, an account not yet activated
//   AUT0003, an account with two-factor on ("mfa_enabled") AUT0013 with the phone and the token of an SMS code the
//   server issues. GET v2/auth/signin/recaptcha_required answers that no captcha is needed. GET v1/auth/signout and
//   v1/auth/signout/all end the request's token or every token of its account.
// - POST v4/auth/signup creates an account ("activated": false) and issues its activation code; a taken e-mail
//   answers AUT1006, passwords that differ AUT0009, a short one AUT1002. GET /v3/activation?token&code activates
//   it and signs it in (a wrong code AUT6005, an unknown token AUT6007); POST /v3/activation issues a new code.
// - POST /v1/auth/reset_password_request issues a reset code for the account of the e-mail (the link that would
//   carry it isn't sent), POST /v1/auth/reset_password sets the password of that code's account, POST
//   /v1/auth/change_password that of the signed-in account after checking its current one; both end its tokens.
// - SMS codes: GET /v2/auth/phone/code?phone issues a sign-in code for the account of that phone, POST checks it
//   and signs in; POST /v1/account/phone issues a code for a phone of the signed-in account, POST
//   /v1/account/phone/verify checks it and makes the phone the account's verified one; POST
//   /v1/account/device/request_code issues a new two-factor code, /verify_code checks it and signs in. A wrong code
//   answers AUT5004 (AUT4002 for two-factor). GET/POST /v1/account/mfa read and switch the account's "mfa_enabled".
// Issued codes are kept in the collection "codes" (token, code, purpose, account_id, phone): no SMS or e-mail is
// sent, so a test reads the code there as a user reads it from the message.
package server

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.time.Instant
import java.util.UUID
import kotlin.random.Random

object AuthRoutes : Routes {

    const val CODES = "codes"

    private const val WRONG_CREDENTIALS = "Wrong e-mail or password"
    private const val WRONG_CODE = "Wrong code"

    override fun answer(request: RecordedRequest, data: ServerData): MockResponse? {
        val path = request.route
        val post = request.method == "POST"
        return when {
            path == "v2/auth/signin/recaptcha_required" && request.method == "GET" ->
                jsonAnswer(JsonObject().apply { addProperty("is_required", false) })
            path == "v2/auth/signin" && post -> signIn(request, data)
            path == "v1/auth/signout" && request.method == "GET" -> {
                data.tokenOf(request)?.let(data::endToken)
                emptyAnswer(204)
            }
            path == "v1/auth/signout/all" && request.method == "GET" -> {
                data.accountOf(request)?.let { data.endTokensOf(data.accountId(it)) }
                emptyAnswer(204)
            }
            path == "v4/auth/signup" && post -> signUp(request, data)
            path == "v3/activation" && request.method == "GET" -> activate(request, data)
            path == "v3/activation" && post -> {
                val account = data.accountByLogin(body(request).text("email").orEmpty())
                    ?: return authError(404, "AUT0001", "No account with this e-mail")
                if (account.get("activated")?.asBoolean != false) return authError(400, "AUT0016", "Already activated")
                jsonAnswer(JsonObject().apply { addProperty("activation_token", issueCode(data, "activation", account)) })
            }
            path == "v1/auth/reset_password_request" && post -> {
                val account = data.accountByLogin(body(request).text("email").orEmpty())
                    ?: return authError(404, "AUT0001", "No account with this e-mail")
                issueCode(data, "reset", account)
                emptyAnswer(204)
            }
            path == "v1/auth/reset_password" && post -> resetPassword(request, data)
            path == "v1/auth/change_password" && post -> changePassword(request, data)
            path == "v2/auth/phone/code" && request.method == "GET" -> {
                val phone = request.query("phone").orEmpty()
                val account = data.accountByLogin(phone) ?: data.records(ServerData.ACCOUNTS)
                    .firstOrNull { digits(it.text("account.phone")) == digits(phone) && digits(phone).isNotEmpty() }
                    ?: return authError(404, "AUT0017", "No account with this phone")
                jsonAnswer(codeToken(issueCode(data, "signin", account, phone)))
            }
            path == "v2/auth/phone/code" && post -> {
                val code = checkCode(body(request), data, "signin") ?: return authError(400, "AUT5004", WRONG_CODE)
                signedIn(data, code.text("account_id").orEmpty())
            }
            path == "v1/account/phone" && post -> {
                val account = data.accountOf(request) ?: return unauthorized()
                val phone = body(request).text("phone").orEmpty()
                if (digits(phone).length < 9) return authError(400, "AUT5001", "Wrong phone number")
                jsonAnswer(codeToken(issueCode(data, "phone", account, phone)))
            }
            path == "v1/account/phone/verify" && post -> {
                val account = data.accountOf(request) ?: return unauthorized()
                val code = checkCode(body(request), data, "phone")
                    ?.takeIf { it.text("account_id") == data.accountId(account) }
                    ?: return authError(400, "AUT5004", WRONG_CODE)
                val phone = digits(code.text("phone"))
                account.getAsJsonObject("account").apply {
                    addProperty("phone", phone)
                    addProperty("verified_phone", true)
                }
                account.getAsJsonObject("params")?.addProperty("phone", phone)
                emptyAnswer(204)
            }
            path == "v1/account/device/request_code" && post -> {
                val code = data.find(CODES, body(request).text("code_token").orEmpty(), "token")
                    ?.takeIf { it.text("purpose") == "mfa" } ?: return authError(400, "AUT4004", WRONG_CODE)
                code.addProperty("code", newCode("mfa"))
                emptyAnswer(204)
            }
            path == "v1/account/device/verify_code" && post -> {
                val code = checkCode(body(request), data, "mfa") ?: return authError(400, "AUT4002", WRONG_CODE)
                signedIn(data, code.text("account_id").orEmpty())
            }
            path == "v1/account/mfa" -> {
                val account = data.accountOf(request) ?: return unauthorized()
                if (post) account.addProperty("mfa_enabled", body(request).get("enabled")?.asBoolean == true)
                else if (request.method != "GET") return emptyAnswer(405)
                jsonAnswer(JsonObject().apply { addProperty("enabled", account.get("mfa_enabled")?.asBoolean == true) })
            }
            else -> null
        }
    }

    private fun signIn(request: RecordedRequest, data: ServerData): MockResponse {
        val sent = body(request)
        val login = sent.text("login").orEmpty()
        // the backend's "wrong login or password" (AUT0001) for an unknown login as for a wrong password
        val account = data.accountByLogin(login) ?: return authError(400, "AUT0001", WRONG_CREDENTIALS)
        if (data.passwordOf(account) != sent.text("password")) return authError(400, "AUT0001", WRONG_CREDENTIALS)
        if (account.get("activated")?.asBoolean == false) {
            return authError(400, "AUT0003", "The account is not activated yet")
        }
        if (account.get("mfa_enabled")?.asBoolean == true) {
            val phone = account.text("account.phone").orEmpty()
            val details = JsonObject().apply {
                addProperty("verification_phone_number", phone)
                addProperty("verification_code_token", issueCode(data, "mfa", account, phone))
            }
            return authError(400, "AUT0013", "Enter the code sent to your phone", details)
        }
        return signedIn(data, data.accountId(account))
    }

    /** A new token for the account, in the shape AccountLoginResponse reads. */
    private fun signedIn(data: ServerData, accountId: String): MockResponse {
        val token = data.issueToken(accountId)
        return jsonAnswer(JsonObject().apply {
            addProperty("jwt", token)
            addProperty("session-id", accountId + "-" + token.take(8))
            addProperty("new", false)
        })
    }

    private fun signUp(request: RecordedRequest, data: ServerData): MockResponse {
        val sent = body(request)
        val email = sent.text("email").orEmpty().trim()
        val password = sent.text("password").orEmpty()
        when {
            !email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) -> return authError(400, "AUT0010", "Enter a valid e-mail")
            data.accountByLogin(email) != null -> return authError(400, "AUT1006", "This e-mail is already registered")
            password.length < 6 -> return authError(400, "AUT1002", "The password is too short")
            password != sent.text("password_confirm") -> return authError(400, "AUT0009", "The passwords differ")
        }
        val id = data.nextId(ServerData.ACCOUNTS, ServerData.ACCOUNT_ID)
        val company = sent.get("company_ad")?.asBoolean == true
        val account = data.add(ServerData.ACCOUNTS, JsonObject().apply {
            add("account", JsonObject().apply {
                addProperty("id", UUID.randomUUID().toString())
                addProperty("account_id", id)
                addProperty("created_at", Instant.now().toString())
                addProperty("email", email)
                addProperty("verified_phone", false)
                addProperty("balance", 0)
            })
            addProperty("ad_count", 0)
            add("params", JsonObject().apply {
                addProperty("email", email)
                addProperty("company_ad", if (company) "1" else "0")
                addProperty("partner_type", if (company) "1" else "0")
            })
            addProperty("password", password)
            addProperty("activated", false)
        })
        return jsonAnswer(JsonObject().apply { addProperty("activation_token", issueCode(data, "activation", account)) })
    }

    private fun activate(request: RecordedRequest, data: ServerData): MockResponse {
        val issued = data.find(CODES, request.query("token").orEmpty(), "token")
            ?.takeIf { it.text("purpose") == "activation" }
            ?: return authError(400, "AUT6007", "The code is no longer valid, ask for a new one")
        if (issued.text("code") != request.query("code")?.trim()) return authError(400, "AUT6005", WRONG_CODE)
        val account = data.account(issued.text("account_id").orEmpty()) ?: return notFound()
        account.addProperty("activated", true)
        data.remove(CODES) { it.text("token") == issued.text("token") }
        return signedIn(data, data.accountId(account))
    }

    private fun resetPassword(request: RecordedRequest, data: ServerData): MockResponse {
        val sent = body(request)
        val issued = data.records(CODES).firstOrNull {
            it.text("purpose") == "reset" && it.text("code") == sent.text("activation_code")
        } ?: return authError(400, "AUT6007", "The link is no longer valid")
        val account = data.account(issued.text("account_id").orEmpty()) ?: return notFound()
        newPassword(sent, account, data)?.let { return it }
        data.remove(CODES) { it === issued }
        return emptyAnswer(204)
    }

    private fun changePassword(request: RecordedRequest, data: ServerData): MockResponse {
        val account = data.accountOf(request) ?: return unauthorized()
        val sent = body(request)
        if (sent.text("current_password") != data.passwordOf(account)) {
            return authError(400, "AUT0001", "Wrong current password")
        }
        return newPassword(sent, account, data) ?: emptyAnswer(204)
    }

    /** Sets the new password of the body on the account and ends its tokens; an error answer when it is refused. */
    private fun newPassword(sent: JsonObject, account: JsonObject, data: ServerData): MockResponse? {
        val password = sent.text("password").orEmpty()
        if (password.length < 6) return authError(400, "AUT1002", "The password is too short")
        if (password != sent.text("password_confirm")) return authError(400, "AUT0009", "The passwords differ")
        account.addProperty(ServerData.PASSWORD, password)
        data.endTokensOf(data.accountId(account))
        return null
    }

    /** Issues a code for the account and keeps it; returns the token that names it. */
    private fun issueCode(data: ServerData, purpose: String, account: JsonObject, phone: String? = null): String {
        val token = UUID.randomUUID().toString()
        data.add(CODES, JsonObject().apply {
            addProperty("token", token)
            addProperty("code", newCode(purpose))
            addProperty("purpose", purpose)
            addProperty("account_id", data.accountId(account))
            phone?.let { addProperty("phone", it) }
        })
        return token
    }

    /** The issued code that the body's code_token names, when the body's code is its code; it is used up then. */
    private fun checkCode(sent: JsonObject, data: ServerData, purpose: String): JsonObject? {
        val issued = data.find(CODES, sent.text("code_token").orEmpty(), "token")
            ?.takeIf { it.text("purpose") == purpose && it.text("code") == sent.text("code")?.trim() }
            ?: return null
        data.remove(CODES) { it === issued }
        return issued
    }

    /** A new code: six digits for an e-mail's activation or reset code (what the activation screen asks), four for an SMS. */
    private fun newCode(purpose: String): String =
        if (purpose == "activation" || purpose == "reset") Random.nextInt(100000, 1000000).toString()
        else Random.nextInt(1000, 10000).toString()

    private fun codeToken(token: String) = JsonObject().apply { addProperty("code_token", token) }

    private fun digits(phone: String?): String = phone.orEmpty().filter { it.isDigit() }

    private fun body(request: RecordedRequest): JsonObject = request.json() as? JsonObject ?: JsonObject()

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
