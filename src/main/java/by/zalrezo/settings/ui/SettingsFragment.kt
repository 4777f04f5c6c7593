/*
 * Drives a settings screen: dependencies are injected, a SettingsVM is built from the injected
 * factory, and a ViewAnimator switches between progress, error and list children as the VM's state
 * changes. List taps arrive through SettingsController.Listener and go straight to the VM. The
 * VM's one-shot events open a language bottom sheet, start other screens through the Mediator or
 * the host activity, or apply a language through MultiLang. onInject must fill the fields before
 * onViewCreated, and onViewCreated must run before onStart uses settingsVM.
 */
package by.zalrezo.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ViewAnimator
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.re.core.di.DaggerComponentsFactory
import by.zalrezo.re.core.fragment.BaseFragment
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.re.ui.widget.bottomsheet.BottomSheetRadioButtonsFragment
import by.zalrezo.settings.R
import by.zalrezo.settings.di.SettingsFeatureComponent
import by.zalrezo.settings.ui.adapter.SettingsController
import by.zalrezo.settings.ui.data.LanguageValue
import by.zalrezo.settings.ui.data.SettingsFormItem
import javax.inject.Inject
import multilang.MultiLang

class SettingsFragment : BaseFragment(), SettingsController.Listener {

    @Inject
    lateinit var mediator: Mediator

    @Inject
    lateinit var multiLang: MultiLang

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var settingsController: SettingsController

    private val animator: ViewAnimator by bindView(R.id.animator)
    private val recycler: RecyclerView by bindView(R.id.recycler)
    private val retry: Button by bindView(R.id.retry)

    private lateinit var settingsVM: SettingsVM

    override fun onInject() {
        super.onInject()
        // The components factory is exposed by the application as a named system service
        (context?.applicationContext?.getSystemService("DaggerComponentsFactory") as DaggerComponentsFactory)
            .get(context!!.applicationContext, SettingsFeatureComponent::class.java).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onStart() {
        super.onStart()
        // Reloads the items each time the fragment becomes visible, so returning from a screen
        // opened below shows fresh data; settingsVM already exists because onViewCreated runs
        // before onStart.
        settingsVM.refreshItems()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.settings_fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are registered before the controller exists, but LiveData delivers only
        // once the view lifecycle reaches STARTED, so showState runs after setupRecycler has run.
        setupViewModel()
        setupRecycler()
    }

    override fun onButtonClick(button: SettingsFormItem.Button) {
        settingsVM.onButtonClick(button)
    }

    override fun onLanguageClick() {
        settingsVM.onLanguageClick()
    }

    private fun setupViewModel() {
        settingsVM = ViewModelProviders.of(this, viewModelFactory)[SettingsVM::class.java]

        settingsVM.state.observe(viewLifecycleOwner, Observer { state ->
            showState(state)
        })

        // Each event's let block runs only when content() returns non-null.
        settingsVM.showLanguageItems.observe(viewLifecycleOwner, Observer { event ->
            event.content()?.let { items ->
                val title = getString(R.string.settings_change_language)
                // The sheet reports the chosen item back as a plain value, which is cast to
                // LanguageValue before it goes to the VM.
                BottomSheetRadioButtonsFragment.newInstance(title, items, false)
                    .onSelectValue { value ->
                        settingsVM.onLanguageChoose(value as LanguageValue)
                    }
                    .show(childFragmentManager, null)
            }
        })

        settingsVM.showLanvoMex.observe(viewLifecycleOwner, Observer { event ->
            event.content()?.let { startActivity(mediator.lanvoMex().intent(requireContext())) }
        })

        settingsVM.showMyCards.observe(viewLifecycleOwner, Observer { event ->
            event.content()?.let { startActivity(mediator.myCards().myCards(requireContext())) }
        })

        settingsVM.showMyData.observe(viewLifecycleOwner, Observer { event ->
            event.content()?.let { settingsActivity()?.openPersonalDataSettings() }
        })

        settingsVM.language.observe(viewLifecycleOwner, Observer { event ->
            event.content()?.let { language ->
                multiLang.setLanguage(activity?.applicationContext, language)
            }
        })
    }

    /**
     * Written as an exhaustive when expression, so any new State subtype has to be handled here.
     */
    private fun showState(state: SettingsVM.State) = when (state) {
        SettingsVM.State.Progress -> animator.showViewById(R.id.progress)
        SettingsVM.State.Error -> animator.showViewById(R.id.error)
        is SettingsVM.State.Data -> {
            animator.showViewById(R.id.recycler)
            // Hands the whole item list to the controller, which feeds the adapter attached in
            // setupRecycler.
            settingsController.setData(state.items)
        }
    }

    private fun setupRecycler() {
        context?.let {
            settingsController = SettingsController(it, this)
            recycler.layoutManager = LinearLayoutManager(context)
            recycler.adapter = settingsController.adapter
        }
    }

    /**
     * Returns null when the host is not a SettingsActivity, and the my-data event then does
     * nothing.
     */
    private fun settingsActivity(): SettingsActivity? {
        return activity as? SettingsActivity
    }

    private fun ViewAnimator.showViewById(id: Int) {
        // displayedChild takes a child index, so the id must belong to a direct child of the
        // animator.
        displayedChild = indexOfChild(findViewById(id))
    }
}
