/*
 * Shows the app settings screen as a list whose items come from the view model and are rendered by
 * an Epoxy controller, under a toolbar with up navigation. After the view is created, the recycler
 * and controller are set up first. The view model is then observed, and each emitted list replaces
 * the controller's items. The toolbar is configured last. Clicks come back through the
 * controller's listener to this fragment, which tracks theme switches and forwards them to the
 * view model, or opens a bottom sheet whose language choice goes to MultiLang.
 */
package by.zalrezo.settings.ui.appsettings

import app.settings.analytics.SettingsAnalytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.re.ui.widget.bottomsheet.RadioButtonsBottomSheetFragment
import by.zalrezo.settings.R
import by.zalrezo.settings.ui.appsettings.adapter.AppSettingsController
import by.zalrezo.settings.ui.appsettings.data.LanguageValue
import by.zalrezo.settings.ui.appsettings.data.SettingsItem
import settings.di.SettingsComponents
import settings.di.SettingsDependencies
import app.fragment.ViewBindingFragment
import app.di4.fragmentDependencies
import javax.inject.Inject
import multilang.MultiLang
import app.resources.StringProvider

class AppSettingsFragment : ViewBindingFragment(), AppSettingsController.Listener {

    private val recycler: RecyclerView by bindView(R.id.recycler)
    private val toolbar: Toolbar by bindView(by.zalrezo.re.ui.R.id.toolbar)

    @Inject
    lateinit var settingsTracker: SettingsAnalytics

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var multiLang: MultiLang

    @Inject
    lateinit var resourcesProvider: StringProvider

    /**
     * Both are lateinit and assigned in onViewCreated, so the listener callbacks and onClose rely
     * on the view having been created first.
     */
    private lateinit var appSettingsVM: AppSettingsVM
    private lateinit var controller: AppSettingsController

    private fun setupRecycler() {
        // Passes this fragment as the listener, so every click in the list comes back to the
        // Listener overrides below.
        controller = AppSettingsController(this, resourcesProvider)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = controller.adapter
    }

    private fun setupToolbar() {
        (activity as? AppCompatActivity)?.run {
            // setSupportActionBar comes first so that the supportActionBar used for the up arrow
            // and the title refers to this toolbar; if the activity is not an AppCompatActivity,
            // both steps are skipped.
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        (activity as? AppCompatActivity)?.supportActionBar?.title =
            getString(by.zalrezo.resources.R.string.settings_app_settings_title)
    }

    private fun setupViewModel() {
        appSettingsVM = ViewModelProvider(this, viewModelFactory).get(AppSettingsVM::class.java)
        // The observer is tied to the view lifecycle and replaces the whole list on each emission,
        // which makes the controller rebuild its models.
        appSettingsVM.themesLiveData.observe(viewLifecycleOwner) {
            controller.items = it
        }
        // Called after the observer is attached, so any list that init publishes reaches the
        // controller.
        appSettingsVM.init()
    }

    override fun onLanguageSelected(language: SettingsItem.LanguageItem) {
        val sheet = RadioButtonsBottomSheetFragment.newInstance(
            getString(by.zalrezo.resources.R.string.settings_app_settings_change_language),
            language.possibleValues,
            false
        )
        // The picked value is cast to LanguageValue, so possibleValues is expected to hold only
        // that type; the language is set with the application context, which is null if the
        // fragment has no activity.
        sheet.setOnItemSelected { value ->
            multiLang.setLanguage(activity?.applicationContext, (value as LanguageValue).value)
        }.show(childFragmentManager, null)
    }

    override fun onItemClick(item: SettingsItem.ThemeItem) {
        // Tracked before the view model handles the click, so the event records the item as it was
        // clicked.
        settingsTracker.trackThemeSwitch(item)
        appSettingsVM.onThemeClick(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.settings_fragment_app_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: setupRecycler creates the controller that the observer in setupViewModel
        // writes to.
        setupRecycler()
        setupViewModel()
        setupToolbar()
    }

    override fun onClose() {
        appSettingsVM.start()
    }

    override fun onSetupViews() {
        super.onSetupViews()
        // Builds the settings component from the fragment's dependencies and injects this fragment.
        SettingsComponents.builder()
            .createComponent(fragmentDependencies().get(SettingsDependencies::class.java) as SettingsDependencies)
            .injectAppSettingsFragment(this)
    }
}
