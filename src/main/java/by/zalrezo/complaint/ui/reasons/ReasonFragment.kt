/*
 * Shows complaint reasons as a radio-button list, passes each choice and back press to a view
 * model, and relays its results to the hosting activity. Dagger supplies the view model factory.
 * onViewCreated sets up the recycler before the view model, because the items observer writes into
 * the controller that the recycler setup creates. The view model's items stream redraws the
 * checked rows, finish closes the activity with a reason, and back lets the system back press go
 * through.
 */
package by.zalrezo.complaint.ui.reasons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.complaint.R
import by.zalrezo.complaint.ui.reasons.data.ComplaintReasonCheckedValue
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.re.ui.adapter.RadioButtonsController
import by.zalrezo.re.ui.data.CheckedValue
import javax.inject.Inject
import m5.DependencyLocator
import t4.ComplaintDependencies
import t4.DaggerComplaintComponent
import u4.ComplaintReason

class ReasonFragment : BaseFragment(), RadioButtonsController.SelectionListener {
    private lateinit var controller: RadioButtonsController
    internal lateinit var viewModel: ReasonVM
    private val recycler: RecyclerView by bindView(R.id.recycler)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The preselected reason arrives in the arguments as a string for ComplaintReason.valueOf. A
     * missing key, or a name that valueOf rejects, gives null instead of a crash.
     */
    private val reason: ComplaintReason? by lazy {
        try {
            arguments?.getString(KEY_SELECTED_REASON)?.let { ComplaintReason.valueOf(it) }
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * The callback is enabled from the start, so every back press goes to the view model first. It
     * is turned off only when the view model emits a back event.
     */
    private val backPressedCallback: OnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackPressed()
            }
        }
    }

    private fun reasonActivity() = (activity as? ReasonActivity)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_reason, container, false)

    override fun onInject() {
        super.onInject()
        DaggerComplaintComponent.builder()
            .dependencies(DependencyLocator.findDependencies(this)[ComplaintDependencies::class.java] as ComplaintDependencies)
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecycler()
        setUpViewModel()
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    private fun setUpViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(ReasonVM::class.java)
        viewModel.init(reason)

        // Each emission holds the selected value, the list of reasons, and a reason passed on to
        // the activity. A row is checked when its reason equals the selected value, and it carries
        // that reason's toString text.
        viewModel.items.observe(viewLifecycleOwner) { (value, list, reason) ->
            controller.setValues(list.map {
                ComplaintReasonCheckedValue(value == it, getString(it.titleRes), it.toString())
            }.toMutableList())
            reasonActivity()?.onReasonChoosed(reason)
        }

        viewModel.finish.observe(viewLifecycleOwner) { reason ->
            reasonActivity()?.finishWithReason(reason!!)
        }

        viewModel.back.observe(viewLifecycleOwner) { event ->
            val value = event.value
            if (value != null) {
                // Turning the callback off first matters: otherwise the dispatcher would send this
                // onBackPressed call back into the same callback instead of leaving.
                backPressedCallback.isEnabled = false
                activity?.onBackPressed()
            }
        }
    }

    private fun setUpRecycler() {
        // With no context attached, this returns before the layout manager and controller are set.
        val context = context ?: return
        recycler.layoutManager = LinearLayoutManager(context)
        controller = RadioButtonsController(this, false)
        recycler.adapter = controller.adapter
    }

    override fun onSearch(searchQuery: String) {
    }

    override fun selectedValue(checkedValue: CheckedValue<*>) {
        // Any value that is not a ComplaintReasonCheckedValue reaches the view model as null.
        viewModel.onReasonSelected((checkedValue as? ComplaintReasonCheckedValue)?.value)
    }

    companion object {
        private const val KEY_SELECTED_REASON: String = "KEY_REASON"

        /**
         * The reason string is stored under KEY_SELECTED_REASON and parsed later by the reason
         * property.
         */
        fun newInstance(reason: String): Fragment = ReasonFragment().apply {
            arguments = bundleOf(KEY_SELECTED_REASON to reason)
        }
    }
}
