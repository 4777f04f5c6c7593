/*
 * Builds installment web links with fixed tracking query parameters. Ad links add the ad id, and
 * also the account id when the user is logged in.
 */
package adview.model

import app.account.AccountInfo
import auth4.LoginHandler
import by.zalrezo.re.ui.widget.halva.InstallmentView

class InstallmentLinks(private val accountInfo: AccountInfo, private val authorizationApi: LoginHandler) {
    /**
     * SELL maps to the sellers page; every other type gets the buyer page.
     */
    fun getInstallmentUrl(
        type: InstallmentView.Companion.TYPE,
    ) = when (type) {
        InstallmentView.Companion.TYPE.SELL -> "https://installments.marketplace.example/sellers?utm_source=Android&utm_medium=link_AV&utm_campaign=ProdInstallment&utm_content=Seller"
        else -> "https://installments.marketplace.example/?utm_source=Android&utm_medium=link_AV&utm_campaign=ProdInstallment&utm_content=Buyer"
    }

    fun getInstallmentAdUrl(
        type: InstallmentView.Companion.TYPE,
        adId: Long
    ): String {
        // Logged-out users get no user_id parameter, so accountInfo.id is read only for logged-in
        // users.
        if (!authorizationApi.isLoggedIn()) {
            return "https://marketplace.example/rassrochka?utm_source=Android&utm_medium=link_AV&utm_campaign=ProdInstallment&utm_content=Buyer&ad_id=$adId"
        }

        return "https://marketplace.example/rassrochka?utm_source=Android&utm_medium=link_AV&utm_campaign=ProdInstallment&utm_content=Buyer&ad_id=$adId&user_id=${accountInfo.id}"
    }

    companion object
}
