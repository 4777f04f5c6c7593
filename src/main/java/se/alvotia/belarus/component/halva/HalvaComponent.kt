/*
 * A section form component that shows one installment checkbox and a help link, and converts the
 * checkbox state to and from SectionData for SectionParameterEx. The companion object holds the
 * landing-page URLs and one opener. The opener logs a page-view event for a known URL, adds ad and
 * user query parameters where they apply, and starts WebViewActivity; the help link calls it with
 * the seller URL.
 */
package se.alvotia.belarus.component.halva

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox

import by.zalrezo.re.ui.widget.webview.WebViewActivity

import se.alvotia.belarus.R
import se.alvotia.belarus.component.SectionParameterEx
import se.alvotia.belarus.http.AccountInfoProviderImpl
import se.alvotia.belarus.models.other.SectionData
import se.alvotia.belarus.models.other.SectionParameter
import se.alvotia.belarus.utils.analytics.SPTAnalyticsUtils

class HalvaComponent(context: Context) : SectionParameterEx(context) {
    private lateinit var gooseHelpView: View
    private lateinit var halvaSelection: CheckBox

    /**
     * The passed context is ignored and the view's own context is used. init must come before
     * setUp because setUp reads gooseHelpView.
     */
    override fun inflateView(context: Context?) {
        init()
        setUp()
    }

    private fun init() {
        val rootView: View =
            LayoutInflater.from(context).inflate(R.layout.goose_component_layout, this, true)

        gooseHelpView = rootView.findViewById(R.id.goose_help)
        halvaSelection = rootView.findViewById(R.id.halva_selection)
    }

    private fun setUp() {
        gooseHelpView.setOnClickListener {
            openHalvaHelpPage(context, halvaSellerUrl)
        }
    }

    override fun getSectionValue() =
        SectionData(
            halvaSelection.isChecked
        )

    override fun setParameter(parameter: SectionParameter) {
        // do nothing
    }

    /**
     * Null data or a null value leaves the checkbox unchanged. A Boolean is used as it is; any
     * other value checks the box only if it equals the string "1", so "true" or the Int 1 leave it
     * unchecked.
     */
    override fun setSectionValue(data: SectionData?) {
        if (data == null) {
            return
        }
        data.value?.apply {
            halvaSelection.isChecked = when (this) {
                is Boolean -> this
                else -> this == "1"
            }
        }
    }

    override fun getLayoutResID() = -1


    companion object {
        val halvaGeneralUtmParameters get() = "utm_source=Android&utm_medium=link_AV&utm_campaign=ProdInstallment&utm_content=Buyer"

        val halvaGeneralUrl get() = "https://cards.example"

        val halvaSellerUrl get() = "https://installment-seller.example"

        val halvaBuyerUrl get() = "https://installment.example/buyers"

        @JvmOverloads
        fun openHalvaHelpPage(context: Context, url: String, itemId: Long? = null) {
            // Matching uses string equality, so a URL with any extra text logs no page-view event.
            when (url) {
                halvaGeneralUrl -> {
                    SPTAnalyticsUtils.logPageViewEvent("landing-halva-p2p")
                }

                halvaSellerUrl -> {
                    SPTAnalyticsUtils.logPageViewEvent("landing-halva-seller")
                }

                halvaBuyerUrl -> {
                    SPTAnalyticsUtils.logPageViewEvent("landing-halva-buyer")
                }

            }
            var uri = url
            // Only the general URL with an item ID gets parameters. For itemId 42, a signed-out
            // user gets ?ad_id=42&<utm parameters> and a signed-in user gets
            // ?ad_id=42&user_id=<account id>&<utm parameters>.
            if (url == halvaGeneralUrl && itemId != null) {
                uri = if (!AccountInfoProviderImpl.isSignIn()) {
                    "$uri?ad_id=$itemId&$halvaGeneralUtmParameters"
                } else {
                    val userId = AccountInfoProviderImpl.provideAccountId()
                    "$uri?ad_id=$itemId&user_id=$userId&$halvaGeneralUtmParameters"
                }
            }
            val intent = WebViewActivity.openUrl(context, uri)
            context.startActivity(intent)
        }
    }
}
