// Part of the replacement backend (stubs/server, see ReplacementServer): the endpoints the program's start calls.
// The app settings (AppSettingsApi / BlocketAppSettingsApi: GET content/version.json, fallback GET
// bapi/version.json) come from the settings document of the data (empty: no update versions, so no update
// prompt); a PUT of the same path replaces it. The signed-in user's account (UserInfoApi: GET
// /accounts-mngt/v2/account) is the account the request's token names, without its password, its balance its wallet's;
// 401 without a valid token. Deleting it (POST /accounts-mngt/v1/account/delete) checks its password and signs it
// out everywhere.
package server

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

object StartRoutes : Routes {

    private const val SETTINGS = "settings"

    private val settingsPaths = setOf("content/version.json", "bapi/version.json")

    override fun answer(request: RecordedRequest, data: ServerData): MockResponse? {
        val path = request.route
        return when {
            path in settingsPaths -> when (request.method) {
                "GET" -> jsonAnswer(data.document(SETTINGS))
                "PUT" -> {
                    val sent = request.json() as? JsonObject ?: return emptyAnswer(400)
                    data.put(SETTINGS, sent)
                    jsonAnswer(sent)
                }
                else -> emptyAnswer(405)
            }
            path == "accounts-mngt/v2/account" && request.method == "GET" -> {
                val account = data.accountOf(request) ?: return unauthorized()
                val balance = PaymentsRoutes.balance(data, data.accountId(account)).toInt()
                jsonAnswer(publicAccount(account).apply { getAsJsonObject("account")?.addProperty("balance", balance) })
            }
            path == "accounts-mngt/v1/account/delete" && request.method == "POST" -> {
                val account = data.accountOf(request) ?: return unauthorized()
                val password = (request.json() as? JsonObject)?.text("password")
                if (password != data.passwordOf(account)) {
                    return errorAnswer(400, "wrong_password", "Wrong password")
                }
                val id = data.accountId(account)
                data.remove(ServerData.ACCOUNTS) { data.accountId(it) == id }
                data.endTokensOf(id)
                emptyAnswer(204)
            }
            else -> null
        }
    }

    /** An account record as the app is sent it: everything but its password. */
    fun publicAccount(account: JsonObject): JsonObject =
        account.deepCopy().apply { remove(ServerData.PASSWORD) }
}
