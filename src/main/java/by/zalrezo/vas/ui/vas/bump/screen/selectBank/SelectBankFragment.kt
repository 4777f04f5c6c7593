/*
 * Shows a Compose bank list and opens the chosen bank in its installed app or on its web page. The
 * VasType and the optional ad id come from the arguments that newInstance builds and are passed to
 * SelectBankVM when the view is created. viewModelFactory is filled in onInject and must be set
 * before selectBankVM is first read. The title is set on the host activity only when it is a
 * TitleHost.
 */
package by.zalrezo.vas.ui.vas.bump.screen.selectBank

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import bankdata.BankItem
import bankscreen.BankListScreen
import bundleutils.BundleArgs
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.resources.R
import by.zalrezo.vas.ui.vas.VasInjector
import composeview.attach
import screentitle.TitleHost
import by.zalrezo.sharedmodels.entity.vas.VasType

class SelectBankFragment : BaseFragment() {

    /**
     * Null when the fragment has no arguments.
     */
    private val adID: Long? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.let { BundleArgs.getLong(it, AD_ID) }
    }

    private val vasType: VasType by lazy(LazyThreadSafetyMode.NONE) {
        (arguments?.getSerializable(VAS_TYPE) as? VasType) ?: throw IllegalStateException("VAS_NAME should be not null")
    }

    /**
     * Filled by VasInjector in onInject; the viewModels delegate reads it on first access.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val selectBankVM: SelectBankVM by viewModels {
        viewModelFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs on every view creation, including a return from the back stack, not once per
        // fragment.
        selectBankVM.load(vasType, adID)
        return attach {
            BankListScreen(selectBankVM, ::onBankClick)
        }
    }

    private fun onBankClick(item: BankItem) {
        openBankPage(item)
    }

    private fun openBankPage(item: BankItem) {
        // Does nothing if the fragment is no longer attached.
        val context = this.context ?: return

        // When the bank's app is installed, its launch intent starts and the method returns;
        // otherwise the web page opens instead.
        if (item.packageName != null) {
            context.packageManager.getLaunchIntentForPackage(item.packageName)?.let {
                context.startActivity(it)
                return
            }
        }

        // The chooser wraps the view intent so the user can pick a browser app.
        val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(item.url))
        val siteIntent = Intent.createChooser(viewIntent, context.getString(R.string.bank_page_chooser_title))
        // Checks whether the view intent resolves; WebViewActivity is used when it does not.
        if (viewIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(siteIntent)
        } else {
            context.startActivity(WebViewActivity.createIntent(context, item.url))
        }
    }

    private fun setUpTitle() {
        (activity as? TitleHost)?.setTitle(R.string.vas_payment_select_bank_title)
    }

    override fun onInject() {
        super.onInject()
        // This must run before onCreateView, where selectBankVM is first read through the factory.
        VasInjector.from(this).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpTitle()
    }

    companion object {

        private const val AD_ID = "AD_ID"
        private const val VAS_TYPE = "VAS_TYPE"

        /**
         * adID may be null and is stored in the arguments as it is.
         */
        fun newInstance(vasType: VasType, adID: Long?): SelectBankFragment = SelectBankFragment().apply {
            arguments = bundleOf(
                VAS_TYPE to vasType,
                AD_ID to adID
            )
        }
    }
}
