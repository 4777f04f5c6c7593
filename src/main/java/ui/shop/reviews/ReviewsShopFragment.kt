/*
 * Hosts a Compose ratings list for one shop user inside a scrolling parent view. newInstance
 * stores the user id and shop user type in the fragment arguments, and both are read lazily on
 * first use. onSetupViews injects the feature provider, and onCreateView returns a ComposeView
 * whose content asks that provider's ratings API to render. The content reads mediator, so
 * injection has to happen before it composes.
 */
package ui.shop.reviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import app.di4.fragmentDependencies
import app.fragment.ViewBindingFragment
import app.mediator.FeatureProvider
import app.theme.tokens.ZalrezoTheme as AppTheme
import by.zalrezo.mediator.api.RatingsFeatureApi
import javax.inject.Inject
import userprofile.shop.di.DaggerShopComponent
import userprofile.shop.di.UserProfileFeatureDependencies

class ReviewsShopFragment : ViewBindingFragment() {

    /**
     * Set by the injection in onSetupViews; reading this lateinit property before then throws.
     */
    @Inject
    lateinit var mediator: FeatureProvider

    /**
     * Null when the arguments are missing, and then the composable shows nothing inside its Box.
     */
    private val userId by lazy {
        readUserId()
    }

    /**
     * May be null, since newInstance accepts a null type.
     */
    val shopUserType by lazy {
        readShopUserType()
    }

    private fun readUserId(): String? =
        arguments?.getString(KEY_USER_ID)

    private fun readShopUserType(): String? =
        arguments?.getString(KEY_SHOP_USER_TYPE)

    /**
     * The full-size Box is tied to the interop connection, so scrolling inside the ratings list
     * can also move the parent view.
     */
    @Composable
    fun NestedScrollInteropContent() {
        AppTheme {
            val nestedScrollConnection = rememberNestedScrollInteropConnection()
            Box(modifier = Modifier.fillMaxSize().nestedScroll(nestedScrollConnection)) {
                userId?.let {
                    // isProfessional is true only for the two pro type strings; a null or any
                    // other type gives false.
                    mediator.ratingsFeatureApi.showRatings(
                        userId = it,
                        advertId = null,
                        source = RatingsFeatureApi.ListingSource.SHOP_TAB,
                        isProfessional = shopUserType == "paid_pro" || shopUserType == "free_pro",
                        conversationId = null
                    )
                }
            }
        }
    }

    override fun onSetupViews() {
        DaggerShopComponent.builder()
            .create(fragmentDependencies().get(UserProfileFeatureDependencies::class.java) as UserProfileFeatureDependencies)
            .injectReviewsShop(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Nested scrolling is turned on for the view itself before the content is set, so the
            // interop content can hand its scroll on to the parent.
            ViewCompat.setNestedScrollingEnabled(this, true)
            setContent {
                NestedScrollInteropContent()
            }
        }
    }

    companion object {

        /**
         * The same keys are used for writing in newInstance and for reading in the lazy
         * properties; a mismatch would make both read as null.
         */
        private const val KEY_USER_ID = "KEY_USER_ID"
        private const val KEY_SHOP_USER_TYPE = "KEY_SHOP_USER_TYPE"

        fun newInstance(userId: String, shopUserType: String?): ReviewsShopFragment {
            return ReviewsShopFragment().apply {
                arguments = bundleOf(
                    KEY_USER_ID to userId,
                    KEY_SHOP_USER_TYPE to shopUserType,
                )
            }
        }
    }
}
