/*
 * Shows one list of delivery info strings in a RecyclerView. newInstance packs the strings and a
 * controller State into the fragment arguments, and lazy properties read them back, throwing if
 * either is absent. After injection from the application's DaggerComponentsFactory, onViewCreated
 * builds a DeliveryInfoEpoxyController for the state, gives it the strings and attaches its
 * adapter.
 */
package by.zalrezo.feature.delivery.info.ui.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.zalrezo.feature.delivery.R
import by.zalrezo.feature.delivery.di.DeliveryFeatureComponent
import by.zalrezo.feature.delivery.info.ui.adapter.DeliveryInfoEpoxyController
import by.zalrezo.re.core.di.DaggerComponentsFactory
import by.zalrezo.re.core.fragment.BaseFragment

class DeliveryInfoContentFragment : BaseFragment() {

    companion object {
        private const val INFO = "info"
        private const val STATE = "state"

        fun newInstance(state: DeliveryInfoEpoxyController.State, info: List<String>): DeliveryInfoContentFragment {
            return DeliveryInfoContentFragment().apply {
                val bundle = Bundle()
                // putStringArrayList takes an ArrayList, so the incoming List is copied into one.
                bundle.putStringArrayList(INFO, ArrayList(info))
                bundle.putSerializable(STATE, state)
                arguments = bundle
            }
        }
    }

    private lateinit var deliveryInfoEpoxyController: DeliveryInfoEpoxyController

    private val recycler by bindView<RecyclerView>(R.id.content)
    /**
     * Read lazily on first use, after arguments are in place; a fragment built without newInstance
     * throws here.
     */
    private val info by lazy { arguments?.getStringArrayList(INFO) ?: throw RuntimeException("Info argument is mandatory!") }
    /**
     * The as? cast turns a wrong or missing value into null, which then throws the
     * mandatory-argument error.
     */
    private val state by lazy { arguments?.getSerializable(STATE) as? DeliveryInfoEpoxyController.State ?: throw RuntimeException("State argument is mandatory!") }

    override fun onInject() {
        super.onInject()
        // The factory is fetched by name as a system service of the application context; the plain
        // as cast throws if that lookup gives null or another type.
        val factory = context?.applicationContext?.getSystemService("DaggerComponentsFactory") as DaggerComponentsFactory
        factory.get(context!!.applicationContext, DeliveryFeatureComponent::class.java).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.delivery_fragment_info_content, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // A new controller is made on each view creation, so a recreated view gets fresh models
        // built from the same arguments.
        deliveryInfoEpoxyController = DeliveryInfoEpoxyController(state)
        deliveryInfoEpoxyController.setInfo(info)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = deliveryInfoEpoxyController.adapter
    }
}
