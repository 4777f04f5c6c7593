/*
 * Shows the screen after a successful payment, either a plain success message or an up-sale offer
 * for a further product on the same ad. The dialog is built through newInstance, which packs its
 * arguments into a bundle that the lazy properties read back. Dependencies are injected in
 * onAttach, views are bound in onCreateView, and onViewCreated collects the use case's flow into
 * setData for as long as the view lives. Tapping the offer hands the chosen product back to the
 * parent through a fragment result. Tapping the My Ads button finishes the host activity instead.
 */
package by.zalrezo.vas.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.coroutineScope

import by.zalrezo.re.ui.R.drawable
import by.zalrezo.re.ui.widget.button.ProgressButton
import by.zalrezo.vas.R
import by.zalrezo.vas.ui.GetDataForSuccessfulDialogUseCase.Data
import by.zalrezo.vas.ui.vas.bump.base.VasBaseDialog
import by.zalrezo.vas.ui.vas.VasInjector

import com.bumptech.glide.Glide

import javax.inject.Inject

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import logging.Logger

import by.zalrezo.re.mediator.Mediator

import tracking.BumpTracker

import by.zalrezo.sharedmodels.entity.vas.VasType

class PaymentSuccessfulUpSaleDialog : VasBaseDialog() {
    /**
     * Lazy with NONE does no locking, so these argument reads are meant to stay on the main
     * thread, where the lifecycle callbacks run.
     */
    private val vasType: VasType? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getSerializable(VAS_TYPE) as VasType?
    }
    /**
     * The fallback true applies only when there is no arguments bundle at all, because
     * Bundle.getBoolean returns false for a missing key.
     */
    private val moveUserToMyAds: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean(IS_ON_SUCCESS_OPEN_MY_ADS) ?: true
    }
    /**
     * A missing id throws IllegalStateException, and this happens at first access in
     * onViewCreated, not when the dialog is created.
     */
    private val productID: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(PRODUCT_ID) ?: error("productID == null")
    }
    private val showUpSaleDialog: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean(KEY_SHOW_UP_SALE) ?: true
    }
    private val adID: Long? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getLong(AD_ID)
    }

    @Inject
    lateinit var mediator: Mediator

    @Inject
    lateinit var getData: GetDataForSuccessfulDialogUseCase

    @Inject
    lateinit var bumpTracker: BumpTracker

    lateinit var title: TextView
    lateinit var advertImage: ImageView
    lateinit var vipIcon: ImageView
    lateinit var advertTitle: TextView
    lateinit var advertTown: TextView
    lateinit var price: TextView
    lateinit var action: ProgressButton
    lateinit var goToMyAds: ProgressButton
    lateinit var goToMyAdsGreen: ProgressButton
    lateinit var advertBackground: View
    lateinit var upSaleBlock: CardView
    lateinit var successImageUpSale: ImageView
    lateinit var successImageSimple: ImageView
    lateinit var body: TextView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to run before onViewCreated, which uses getData, mediator and bumpTracker.
        VasInjector.get(this).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // All view fields are lateinit and assigned here, so touching them before onCreateView
        // throws UninitializedPropertyAccessException.
        val view = inflater.inflate(R.layout.dialog_payment_successful_up_sale, container, false)
        title = view.findViewById(R.id.title)
        advertImage = view.findViewById(R.id.advert_image)
        vipIcon = view.findViewById(R.id.vip_icon)
        advertTitle = view.findViewById(R.id.advert_title)
        advertTown = view.findViewById(R.id.advert_town)
        price = view.findViewById(R.id.price)
        action = view.findViewById(R.id.action)
        goToMyAds = view.findViewById(R.id.go_to_my_ads)
        goToMyAdsGreen = view.findViewById(R.id.go_to_my_ads_green)
        advertBackground = view.findViewById(R.id.advert_background)
        upSaleBlock = view.findViewById(R.id.up_sale_block)
        successImageUpSale = view.findViewById(R.id.success_image_up_sale)
        successImageSimple = view.findViewById(R.id.success_image_simple)
        body = view.findViewById(R.id.body)
        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The flow is tied to the view lifecycle, so collection stops when the view is destroyed.
        // catch logs any failure, which ends the flow and leaves the layout as it was inflated.
        getData(vasType, moveUserToMyAds, productID, showUpSaleDialog)
            .onEach(::setData)
            .catch { Logger.d(it) }
            .launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
        goToMyAds.setOnClickListener { doOnMyAdsClick(it) }
        goToMyAdsGreen.setOnClickListener { doOnMyAdsClick(it) }
        blockBackPress()
    }

    /**
     * Both My Ads buttons share this handler. The host activity finishes with RESULT_OK, and My
     * Ads opens only for WALLET or when moveUserToMyAds is set. For example, a non-wallet type
     * with the flag false just closes the activity.
     */
    private fun doOnMyAdsClick(view: View) {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
        if (vasType == VasType.WALLET || moveUserToMyAds) {
            startActivity(mediator.myAdsNavigator().createIntent(view.context))
        }
    }

    /**
     * Each branch sets a complete, opposite set of visibilities, so a later emission of the other
     * variant fully switches the layout.
     */
    private fun setData(data: Data) {
        when (data) {
            is Data.Simple -> {
                body.setText(data.body)
                goToMyAdsGreen.setText(data.buttonText)
                successImageSimple.setImageResource(data.successImage)
                successImageUpSale.visibility = View.GONE
                successImageSimple.visibility = View.VISIBLE
                upSaleBlock.visibility = View.GONE
                goToMyAds.visibility = View.GONE
                goToMyAdsGreen.visibility = View.VISIBLE
            }
            is Data.UpSale -> {
                // Tracking fires on every UpSale emission, so repeated emissions are counted more
                // than once. adID is passed as it was read from the arguments.
                if (data.isVip) {
                    bumpTracker.trackVipUpSaleShown(adID)
                } else {
                    bumpTracker.trackUpSaleShown(adID)
                }
                body.setText(data.body)
                goToMyAds.setText(data.buttonText)
                successImageUpSale.setImageResource(data.successImage)
                successImageUpSale.visibility = View.VISIBLE
                successImageSimple.visibility = View.GONE
                upSaleBlock.visibility = View.VISIBLE
                goToMyAds.visibility = View.VISIBLE
                goToMyAdsGreen.visibility = View.GONE
                title.setText(data.title)
                vipIcon.visibility = if (data.isVip) View.VISIBLE else View.GONE
                action.setText(data.actionText)
                advertTitle.setText(data.advertTitle)
                price.setText(data.price)
                advertBackground.setBackgroundResource(data.advertBackground)
                Glide.with(this)
                    .load(data.advertImageUrl)
                    .i(drawable.advert_image_placeholder)
                    .into(advertImage)
                // The listener captures this emission's data, so a later UpSale emission replaces
                // it with that emission's product.
                action.setOnClickListener {
                    if (data.isVip) {
                        bumpTracker.trackVipUpSaleClick(adID)
                    } else {
                        bumpTracker.trackUpSaleClick(adID)
                    }
                    // The result goes through the fragment result API under REQUEST_KEY. A
                    // listener registered for that key receives the up-sale product id and vas
                    // type under the two public keys.
                    setFragmentResult(
                        REQUEST_KEY,
                        bundleOf(
                            UP_SALE_PRODUCT_ID to data.upSaleProductId,
                            UP_SALE_VAS_TYPE to data.upSaleVasType
                        )
                    )
                }
            }
        }
    }

    companion object Companion {
        private const val VAS_TYPE = "VAS_TYPE"
        private const val IS_ON_SUCCESS_OPEN_MY_ADS = "IS_ON_SUCCESS_OPEN_MY_ADS"
        private const val PRODUCT_ID = "PRODUCT_ID"
        private const val KEY_SHOW_UP_SALE = "KEY_SHOW_UP_SALE"
        private const val AD_ID = "AD_ID"
        /**
         * Unlike the private argument keys, these three are public so that the receiver of the
         * fragment result can register for it and read the bundle.
         */
        const val REQUEST_KEY = "REQUEST_KEY"
        const val UP_SALE_PRODUCT_ID = "UP_SALE_PRODUCT_ID"
        const val UP_SALE_VAS_TYPE = "UP_SALE_VAS_TYPE"

        /**
         * Each parameter is stored under the key that the matching lazy property reads, and
         * vasType must be Serializable for getSerializable to return it.
         */
        fun newInstance(
            vasType: VasType?,
            isOnSuccessOpenMyAds: Boolean,
            productID: String,
            showUpSaleDialog: Boolean,
            adID: Long?
        ): PaymentSuccessfulUpSaleDialog = PaymentSuccessfulUpSaleDialog().apply {
            arguments = bundleOf(
                VAS_TYPE to vasType,
                IS_ON_SUCCESS_OPEN_MY_ADS to isOnSuccessOpenMyAds,
                PRODUCT_ID to productID,
                KEY_SHOW_UP_SALE to showUpSaleDialog,
                AD_ID to adID
            )
        }
    }
}
