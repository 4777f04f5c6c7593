/*
 * Shows delivery information for a buyer or a seller, chosen by a fragment argument. It inflates a
 * matching header layout and switches a ViewAnimator between its error, progress and content
 * children as the activity-scoped DeliveryInfoVM emits states. Dependencies are injected in
 * onInject. onViewCreated then wires the toolbar, the state observer and the Epoxy-backed list
 * before asking for the first load, so both are ready for the first state. Data states feed FAQ
 * entries to the controller and fill the header text, and the retry button repeats the same load.
 */
package by.zalrezo.feature.delivery.info.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.delivery.analytics.DeliveryTracker
import by.zalrezo.delivery.model.av.ParticipantType
import by.zalrezo.feature.delivery.R
import by.zalrezo.feature.delivery.di.DeliveryFeatureComponent
import by.zalrezo.feature.delivery.info.model.DeliveryInfo
import by.zalrezo.feature.delivery.info.ui.adapter.DeliveryInfoEpoxyController
import by.zalrezo.re.core.backend.BackendUrls
import by.zalrezo.re.core.di.DaggerComponentsFactory
import by.zalrezo.re.core.fragment.BaseFragment
import by.zalrezo.re.mediator.Mediator
import javax.inject.Inject

class DeliveryInfoFragment : BaseFragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var mediator: Mediator
    @Inject lateinit var deliveryTracker: DeliveryTracker
    private lateinit var deliveryInfoContentVM: DeliveryInfoVM
    private lateinit var controller: DeliveryInfoEpoxyController

    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val headerContainer: ViewGroup by bindView(R.id.headerContainer)
    private val recycler: RecyclerView by bindView(R.id.numbers)
    private val retry: Button by bindView(R.id.retry)
    private val moreDeliveryInfo: Button by bindView(R.id.moreDeliveryInfo)
    private val animator: ViewAnimator by bindView(R.id.animator)

    /**
     * Lazy so the arguments are read only on first use, after newInstance has set them; a missing
     * argument falls back to BUYER, while a string that is no ParticipantType name makes valueOf
     * throw IllegalArgumentException here.
     */
    private val participantType by lazy {
        val type = arguments?.getString(PARTICIPANT_TYPE) ?: ParticipantType.BUYER.name
        ParticipantType.valueOf(type)
    }

    override fun onInject() {
        super.onInject()
        // The factory is fetched from the application context by its service name, then asked for
        // the feature component that fills the @Inject fields above.
        val componentsFactory = context?.applicationContext?.getSystemService("DaggerComponentsFactory") as DaggerComponentsFactory
        val appContainer = componentsFactory.get(context!!.applicationContext, DeliveryFeatureComponent::class.java)
        appContainer.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment gets no onOptionsItemSelected calls, so the toolbar's home
        // item below would do nothing.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Home closes the whole hosting activity rather than popping a fragment back stack.
            android.R.id.home -> {
                activity?.finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.delivery_fragment_delivery_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar(toolbar, true)
        setupViewModel()
        setupRecycler()
        // The header is chosen by participant type and added once per created view;
        // updateHeaderView later fills its text views.
        headerContainer.addView(getHeaderView())
        // Runs after setupViewModel, so the observer is registered before any state the load
        // emits.
        deliveryInfoContentVM.loadDeliveryInfo(participantType)
        deliveryTracker.logDeliveryInfoScreen(participantType)
        moreDeliveryInfo.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(BackendUrls.DELIVERY_FAQ_URL)))
        }
        retry.setOnClickListener {
            deliveryInfoContentVM.loadDeliveryInfo(participantType)
        }
    }

    private fun setupRecycler() {
        controller = DeliveryInfoEpoxyController()
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = controller.adapter
    }

    private fun setupViewModel() {
        // Scoping to the activity lets the view model outlive this view and be shared with other
        // fragments of the same activity; with no activity attached it throws instead.
        val foundViewModel = activity?.let { ViewModelProviders.of(it, viewModelFactory).get(DeliveryInfoVM::class.java) }
        if (foundViewModel != null) {
            deliveryInfoContentVM = foundViewModel
            // Bound to viewLifecycleOwner so the observer is dropped with the view and a recreated
            // view does not stack a second one.
            deliveryInfoContentVM.state.observe(viewLifecycleOwner, Observer { showState(it) })
        } else {
            throw RuntimeException("Invalid Activity")
        }
    }

    private fun showState(state: DeliveryInfoVM.State) {
        when (state) {
            is DeliveryInfoVM.State.Error -> {
                animator.showChildWithId(R.id.error)
            }
            is DeliveryInfoVM.State.Progress -> {
                animator.showChildWithId(R.id.progress)
            }
            is DeliveryInfoVM.State.Data -> {
                animator.showChildWithId(R.id.content)
                controller.info = state.deliveryInfo.faqInfo
                updateHeaderView(state.deliveryInfo)
            }
        }
    }

    // Switches to the child with the given id unless it is already shown.
    private fun ViewAnimator.showChildWithId(id: Int) {
        // indexOfFirst gives -1 when no child has the id; with children progress, error, content,
        // asking for content yields index 2.
        val index = children.indexOfFirst { it.id == id }
        if (displayedChild != index) {
            // Only checked when a switch is needed, so a missing id fails loudly rather than
            // setting displayedChild to -1.
            require(index >= 0) { "View with ID $id not found." }
            displayedChild = index
        }
    }

    private fun updateHeaderView(deliveryInfo: DeliveryInfo) {
        // The seller header has no price views, so only its additionalInfo text is set; the safe
        // calls skip any view that is absent or already destroyed.
        if (participantType == ParticipantType.BUYER) {
            view?.findViewById<TextView>(R.id.price)?.text = deliveryInfo.header
            view?.findViewById<TextView>(R.id.priceAdditionalInfo)?.text = deliveryInfo.headerSub
        } else {
            view?.findViewById<TextView>(R.id.additionalInfo)?.text = deliveryInfo.headerSub
        }
    }

    private fun getHeaderView(): View {
        val layout = if (participantType == ParticipantType.BUYER) {
            R.layout.delivery_info_header_buyer
        } else {
            R.layout.delivery_info_header_seller
        }
        // attachToRoot is false so the header gets headerContainer's layout params but is added by
        // the caller in onViewCreated.
        return layoutInflater.inflate(layout, headerContainer, false)
    }

    companion object {
        private const val PARTICIPANT_TYPE = "participant_type"
        /**
         * The string must be a ParticipantType name, such as that of BUYER, or the lazy
         * participantType throws on first access.
         */
        fun newInstance(participantType: String): DeliveryInfoFragment {
            val delivery = DeliveryInfoFragment()
            val arguments = Bundle()
            arguments.putString(PARTICIPANT_TYPE, participantType)
            delivery.arguments = arguments
            return delivery
        }
    }
}
