/*
 * Hosts the delivery info screen: a role-specific header above tabbed pages built from a
 * DeliveryInfo. The role comes from the fragment arguments and picks both the header layout and
 * what gets loaded. The view model is obtained in onCreate and observed for the fragment's
 * lifecycle. onViewCreated then inserts the header and requests the load, so each emitted
 * DeliveryInfo fills the header text and replaces the pager adapter. Injection must have run
 * before onCreate, since the view model is built with the injected factory.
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
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import by.zalrezo.delivery.analytics.DeliveryTracker
import by.zalrezo.delivery.model.av.ParticipantType
import by.zalrezo.feature.delivery.R
import by.zalrezo.feature.delivery.di.DeliveryFeatureComponent
import by.zalrezo.feature.delivery.info.model.DeliveryInfo
import by.zalrezo.re.core.backend.BackendUrls
import by.zalrezo.re.core.di.DaggerComponentsFactory
import by.zalrezo.re.core.fragment.BaseFragment
import by.zalrezo.re.mediator.Mediator
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject

class DeliveryInfoContainerFragment : BaseFragment() {

    private val toolbar by bindView<Toolbar>(R.id.toolbar)
    private val headerContainer by bindView<ViewGroup>(R.id.headerContainer)
    private val tabLayout by bindView<TabLayout>(R.id.tabs)
    private val viewPager by bindView<ViewPager>(R.id.pager)
    private val moreDeliveryInfo by bindView<Button>(R.id.moreDeliveryInfo)

    private lateinit var deliveryInfoContentVM: DeliveryInfoContainerVM

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var deliveryTracker: DeliveryTracker

    @Inject
    lateinit var mediator: Mediator

    /**
     * Missing arguments or a missing key default to BUYER. valueOf throws IllegalArgumentException
     * for a string that names no constant, so newInstance(ParticipantType.BUYER.name) yields
     * BUYER.
     */
    private val participantType: ParticipantType by lazy {
        ParticipantType.valueOf(
            arguments?.getString(PARTICIPANT_TYPE) ?: ParticipantType.BUYER.name
        )
    }

    override fun onInject() {
        super.onInject()
        // The component factory is fetched as a named system service of the application context
        // and is used to inject the fields above.
        val factory = context?.applicationContext?.getSystemService("DaggerComponentsFactory") as DaggerComponentsFactory
        factory.get(context!!.applicationContext, DeliveryFeatureComponent::class.java).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        setupViewModel()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The toolbar's home button closes the whole host activity instead of going back within
        // it.
        if (item?.itemId == android.R.id.home) {
            activity?.finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.delivery_fragment_delivery_info_container, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar(toolbar, true)

        tabLayout.setupWithViewPager(viewPager)
        // The header is added before the load is requested so that updateHeaderView can find its
        // text views.
        headerContainer.addView(getHeaderView())

        deliveryInfoContentVM.loadDeliveryInfo(participantType)
        deliveryTracker.logDeliveryInfoScreen(participantType)

        moreDeliveryInfo.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(BackendUrls.DELIVERY_FAQ_URL)))
        }
    }

    private fun setupViewModel() {
        // Getting the view model from the activity shares one instance with the activity and keeps
        // it across fragment recreation.
        val activity = activity ?: throw RuntimeException("Invalid Activity")

        deliveryInfoContentVM =
            ViewModelProviders.of(activity, viewModelFactory).get(DeliveryInfoContainerVM::class.java)

        deliveryInfoContentVM.deliveryInfo.observe(this,
            Observer<DeliveryInfo> { deliveryInfo ->
                context?.let { nnContext ->
                    updateHeaderView(deliveryInfo)

                    viewPager.adapter = DeliveryInfoPagerAdapter(nnContext, deliveryInfo, childFragmentManager)
                }
            })
    }

    private fun updateHeaderView(deliveryInfo: DeliveryInfo) {
        // The buyer header shows two texts and the seller header shows one. These ids must exist
        // in the layout that getHeaderView picks, otherwise the safe calls silently skip them.
        if (participantType == ParticipantType.BUYER) {
            view?.findViewById<TextView>(R.id.price)?.text = deliveryInfo.header
            view?.findViewById<TextView>(R.id.priceAdditionalInfo)?.text = deliveryInfo.headerSub
        } else {
            view?.findViewById<TextView>(R.id.additionalInfo)?.text = deliveryInfo.headerSub
        }
    }

    private fun getHeaderView(): View =
        layoutInflater.inflate(
            if (participantType == ParticipantType.BUYER) R.layout.delivery_info_header_buyer else R.layout.delivery_info_header_seller,
            headerContainer,
            false
        )

    companion object {

        private const val PARTICIPANT_TYPE = "participant_type"

        fun newInstance(participantType: String) = DeliveryInfoContainerFragment().apply {
            arguments = Bundle().apply {
                putString(PARTICIPANT_TYPE, participantType)
            }
        }
    }
}
