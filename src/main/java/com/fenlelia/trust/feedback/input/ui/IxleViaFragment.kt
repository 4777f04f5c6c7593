/*
 * A fragment that lists user leads for an item and lets the user pick one, acting as the passive
 * view for a presenter that the object locator builds. newInstance packs the params into the
 * argument bundle, and onViewCreated unpacks it into IxleViaParams. The presenter is created from
 * those params, the current auth callback and any saved selection, and is then wired to the
 * adapter and buttons before attachView is called. From then on the presenter switches the loader,
 * content, error and empty groups through the View methods. Results leave through finishCallback,
 * and onDestroyView detaches the presenter.
 */
package com.fenlelia.trust.feedback.input.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlelia.trust.common.util.trustBind
import com.fenlelia.trust.common.util.trustVisible
import com.fenlelia.trust.feedback.R
import com.fenlelia.trust.feedback.input.config.IxleViaAuthCallback
import com.fenlelia.trust.feedback.input.config.IxleViaFinishCallback
import com.fenlelia.trust.feedback.input.config.TrustFeedbackInputObjectLocator
import com.fenlelia.trust.feedback.input.model.IxleViaParams
import com.fenlelia.trust.feedback.input.model.UserLeadViewModel
import kotlin.jvm.JvmStatic

class IxleViaFragment : ThemedFragment(), IxleViaContract.View {

    private lateinit var adapter: UserLeadsAdapter

    /**
     * A callback set before onViewCreated reaches the presenter as a constructor argument, and one
     * set later reaches it through onAuthCallbackSet, so both timings are covered.
     */
    var authCallback: IxleViaAuthCallback? = null
        set(value) {
            field = value
            // Checking isInitialized avoids an UninitializedPropertyAccessException when the
            // callback is set before the presenter exists.
            if (::presenter.isInitialized) {
                presenter.onAuthCallbackSet(value)
            }
        }

    var finishCallback: IxleViaFinishCallback? = null
    private lateinit var presenter: IxleViaContract.Presenter

    private val recyclerView: RecyclerView by trustBind(R.id.leads_list)
    private val userNotInListButton: View by trustBind(R.id.button_user_not_in_list)
    private val rateButton: View by trustBind(R.id.button_rate)
    private val closeButton: View by trustBind(R.id.button_close)
    private val loaderView: View by trustBind(R.id.loader)

    private val retryButton: View by trustBind(R.id.button_retry)
    private val contentGroup: View by trustBind( R.id.group_content)
    private val errorGroup: View by trustBind( R.id.group_error)
    private val emptyGroup: View by trustBind( R.id.group_empty)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val themedInflater = getThemedLayoutInflater(inflater)
        return themedInflater.inflate(R.layout.trust_pick_buyer_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val locator = TrustFeedbackInputObjectLocator.instance()

        // The seller id, item id and segment id must be present, or the !! throws a
        // NullPointerException; the title and picture URL may be null.
        val params = IxleViaParams(
            requireArguments().getString(ARG_SELLER_ID)!!,
            requireArguments().getString(ARG_ITEM_ID)!!,
            requireArguments().getString(ARG_ITEM_TITLE),
            requireArguments().getString(ARG_ITEM_PICTURE_URL),
            requireArguments().getString(ARG_SEGMENT_ID)!!
        )

        // This is null on first creation. After recreation it holds the id written in
        // onSaveInstanceState, so the presenter can restore that selection.
        val selectedUserId = savedInstanceState?.getString(ARG_SELECTED_USER_ID)

        presenter = locator.makeIxleViaPresenter(authCallback, params, selectedUserId)

        // Taps on a lead go straight to the presenter's onUserSelected.
        adapter = UserLeadsAdapter(presenter::onUserSelected)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        rateButton.setOnClickListener { presenter.onRateButtonClicked() }
        userNotInListButton.setOnClickListener { presenter.onUserIsNotInListButtonClicked() }
        retryButton.setOnClickListener { presenter.onRetryButtonClicked() }
        closeButton.setOnClickListener { presenter.onCloseButtonClicked() }
        // attachView runs last so that any View call the presenter makes at once finds the adapter
        // and click listeners already in place.
        presenter.attachView(this)

    }

    override fun showLoading() {
        loaderView.trustVisible(true)
        contentGroup.trustVisible(false)
    }

    override fun hideLoading() {
        loaderView.trustVisible(false)
        contentGroup.trustVisible(true)
    }

    override fun showLeads(leads: List<UserLeadViewModel>) {
        adapter.setLeads(leads)
    }

    override fun showError() {
        errorGroup.trustVisible(true)
        contentGroup.trustVisible(false)
    }

    override fun hideError() {
        // Only the error group is hidden here; content visibility stays whatever the other methods
        // last set it to.
        errorGroup.trustVisible(false)
    }

    override fun showToastError() {
        Toast.makeText(context, R.string.trust_error_general, Toast.LENGTH_SHORT).show()
    }

    override fun showEmpty() {
        emptyGroup.trustVisible(true)
        contentGroup.trustVisible(false)
    }

    override fun enableRateButton() {
        rateButton.isEnabled = true
    }

    override fun disableRateButton() {
        rateButton.isEnabled = false
    }

    /**
     * Nothing happens if no finish callback is set, or if the token is null (the callback takes a
     * picked user's token only).
     */
    override fun setUserToken(userToken: String?) {
        userToken?.let { finishCallback?.onUserPicked(it) }
    }

    override fun cancelEmptyList() {
        finishCallback?.onEmptyListCancelled()
    }

    override fun cancelUserIsNotInList() {
        finishCallback?.onUserIsNotInListCancelled()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // This saves the adapter's current selection, which may be null, under the key that
        // onViewCreated reads back.
        outState.putString(ARG_SELECTED_USER_ID, adapter.getSelectedUserId())
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // Detaching before super.onDestroyView stops presenter calls from reaching views that are
        // being torn down.
        presenter.detachView()
        super.onDestroyView()
    }

    companion object {
        private const val ARG_SELLER_ID = "sellerId"
        private const val ARG_ITEM_ID = "itemId"
        private const val ARG_ITEM_TITLE = "itemTitle"
        private const val ARG_ITEM_PICTURE_URL = "itemPictureUrl"
        private const val ARG_SEGMENT_ID = "segmentId"
        /**
         * This key is used only for saved instance state, never for the arguments bundle.
         */
        private const val ARG_SELECTED_USER_ID = "userId"

        @JvmStatic
        fun newInstance(params: IxleViaParams): IxleViaFragment {
            val fragment = IxleViaFragment()
            val args = Bundle()
            args.putString(ARG_SELLER_ID, params.sellerId)
            args.putString(ARG_ITEM_ID, params.itemId)
            args.putString(ARG_ITEM_TITLE, params.itemTitle)
            args.putString(ARG_ITEM_PICTURE_URL, params.itemPictureUrl)
            args.putString(ARG_SEGMENT_ID, params.segmentId)
            fragment.arguments = args
            return fragment
        }
    }
}
