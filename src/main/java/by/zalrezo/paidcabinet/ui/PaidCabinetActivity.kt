/*
 * Hosts the paid cabinet Compose navigation graph, starting on registration or the dashboard
 * according to intent extras set by the companion factories. Dagger fills viewModelFactory and
 * mediator in onInject, and the lazy view model needs that factory before its first use.
 * Destination changes and actions from the nav host all pass through handleCommonAction, which
 * closes the screen or opens web pages itself and forwards every other action to the view model.
 */
package by.zalrezo.paidcabinet.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.paidcabinet.ui.common.PaidCabinetViewModel
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import common.PaidCabinetCommonAction
import common.PaidCabinetViewModelHolder
import di.DaggerPaidCabinetComponent
import di.PaidCabinetDependencies
import javax.inject.Inject
import dependencies.DependencyLocator
import app.mediator.FeatureProvider
import navhost.PaidCabinetNavHost
import screen.PaidCabinetScreen

class PaidCabinetActivity : BaseActivity() {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  @Inject
  lateinit var mediator: FeatureProvider

  /**
   * Created on first access, so viewModelFactory must already be injected or the lateinit read
   * throws.
   */
  private val viewModel: PaidCabinetViewModel by lazy {
    ViewModelProvider(this, viewModelFactory).get(PaidCabinetViewModel::class.java)
  }

  override fun onInject() {
    super.onInject()
    // Dependencies are looked up through the locator for this activity and cast; an object of
    // another type makes the cast throw.
    val component = DaggerPaidCabinetComponent.factory()
      .create(DependencyLocator.from(this).get(PaidCabinetDependencies::class.java) as PaidCabinetDependencies)
    component.inject(this)

  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A missing extra or missing bundle both give true, so an intent with no extras opens
    // registration, while createIntent sets false to start on the dashboard.
    val popRegistration =
      intent.extras?.getBoolean(PAID_CABINET_SHOULD_SHOW_REGISTRATION, true) ?: true
    // Only createIntentForRegistration sets this; an intent from createIntent leaves it unset, so
    // the nav host gets true.
    val showRegistrationDialogForNew =
      intent.extras?.getBoolean(PAID_CABINET_REGISTRATION_NEW, true) ?: true

    val startScreen = if (popRegistration) {
      PaidCabinetScreen.Registration
    } else {
      PaidCabinetScreen.Dashboard
    }
    setContentView(ComposeView(this).apply {
      setViewCompositionStrategy(
        ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this@PaidCabinetActivity)
      )
      // Built once per onCreate, outside setContent, so recompositions reuse the same holder.
      val pcViewModel =
        PaidCabinetViewModelHolder(viewModelFactory)
      setContent {
        val state = viewModel.commonScreenState.collectAsState()
        val navController = rememberNavController()
        // Keyed on Unit so the listener is added once for the composition, not again on each
        // recomposition.
        LaunchedEffect(Unit) {
          // Every destination change becomes a Navigation action built from the route and its
          // arguments.
          navController.addOnDestinationChangedListener { _, destination, bundle ->
            handleCommonAction(PaidCabinetCommonAction.Navigation(PaidCabinetScreen.fromRoute(destination.route,
              bundle)))
          }
        }
        // Reading state.value here makes the nav host recompose whenever commonScreenState emits.
        PaidCabinetNavHost(
          viewModelHolder = pcViewModel,
          showRegistrationDialogForNew = showRegistrationDialogForNew,
          startScreen = startScreen,
          state = state.value,
          navHostController = navController,
          commonActionHandler = ::handleCommonAction
        )
      }
    })
  }

  /**
   * Close finishes the activity and OpenWebPage starts a WebViewActivity; every other action,
   * including Navigation, is passed to the view model.
   */
  private fun handleCommonAction(action: PaidCabinetCommonAction) {
    when (action) {
      PaidCabinetCommonAction.Close -> {
        finish()
      }

      is PaidCabinetCommonAction.OpenWebPage -> {
        // The page URL is the string resource in labelRes, resolved with getString.
        startActivity(
          WebViewActivity.createIntent(
            this,
            url = getString(action.labelRes),
          )
        )
      }

      else -> viewModel.handlePaidCabinetCommonActions(action)
    }
  }

  companion object {

    private const val PAID_CABINET_SHOULD_SHOW_REGISTRATION =
      "paid_cabinet_should_show_registration"


    private const val PAID_CABINET_REGISTRATION_NEW =
      "paid_cabinet_registration_new"


    /**
     * Opens the dashboard; the new-user flag stays unset and reads as true.
     */
    fun createIntent(context: Context): Intent {
      val intent = Intent(context, PaidCabinetActivity::class.java)
      intent.putExtra(PAID_CABINET_SHOULD_SHOW_REGISTRATION, false)
      return intent
    }

    /**
     * Opens registration and passes isNew through to the nav host as showRegistrationDialogForNew.
     */
    fun createIntentForRegistration(
      context: Context,
      isNew: Boolean,
    ): Intent {
      val intent = Intent(context, PaidCabinetActivity::class.java)
      intent.putExtra(PAID_CABINET_SHOULD_SHOW_REGISTRATION, true)
      intent.putExtra(PAID_CABINET_REGISTRATION_NEW, isNew)
      return intent
    }
  }
}
