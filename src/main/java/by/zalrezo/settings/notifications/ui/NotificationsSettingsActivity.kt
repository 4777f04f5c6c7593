/*
 * Activity that shows the notification settings screen in Compose, with its view model and tracker
 * injected through a Dagger component. The view model is created lazily from the injected factory,
 * so injection must finish before the view model is first read in onCreate. Screen actions come
 * back through handleAction: back closes the activity, URL clicks open a web view, and everything
 * else goes to the view model.
 */
package by.zalrezo.settings.notifications.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import analytics.AnalyticsTracker
import by.zalrezo.compose.ui.theme.widgets.setComposeContent
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.settings.notifications.ui.compose.NotificationsSettingsScreen
import dependencies.findDependencies
import javax.inject.Inject
import notifications3.NotificationsAction as NotificationAction
import settings.notifications.analytics.NotificationsSettingsOpenEvent
import settings.notifications.di.DaggerNotificationsSettingsComponent
import settings.notifications.di.NotificationsDependencies as NotificationsSettingsDependencies

class NotificationsSettingsActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var tracker: AnalyticsTracker

    private val viewModel: NotificationsSettingsVM by viewModels { viewModelFactory }
    /**
     * Bundle.getLong returns 0 when the key is missing or holds null, so this is null only when
     * the intent has no extras at all.
     */
    private val extraId: Long? by lazy(LazyThreadSafetyMode.NONE) { intent.extras?.getLong(EXTRA_ID) }

    override fun injectDependencies() {
        super.injectDependencies()
        // The lookup result is cast directly, so a missing or mistyped dependencies entry throws
        // here.
        val component = DaggerNotificationsSettingsComponent.factory().create(
            findDependencies(this)[NotificationsSettingsDependencies::class.java] as NotificationsSettingsDependencies
        )
        component.injectNotificationsSettings(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate also runs when the activity is recreated, so the open event is tracked and the
        // settings are reloaded each time.
        tracker.track(NotificationsSettingsOpenEvent())
        // The same id is passed to the screen as scrollToChannel.
        viewModel.loadSettings(extraId)
        setComposeContent {
            // Collection pauses while the lifecycle is below STARTED, and each new state triggers
            // recomposition.
            val settings by viewModel.state.collectAsStateWithLifecycle()
            NotificationsSettingsScreen(data = settings, scrollToChannel = extraId, onAction = ::handleAction)
        }
    }

    private fun handleAction(action: NotificationAction) {
        when (action) {
            NotificationAction.BackClick -> finish()
            is NotificationAction.OnUrlClick -> openWebView(action.url)
            else -> viewModel.onAction(action)
        }
    }

    private fun openWebView(url: String) {
        startActivity(WebViewActivity.createIntent(this, url))
    }

    companion object {
        private const val EXTRA_ID = "extra_id"

        fun createIntent(context: Context, id: Long?): Intent {
            return Intent(context, NotificationsSettingsActivity::class.java)
                .putExtra(EXTRA_ID, id)
        }
    }
}
