/*
 * Hosts the delivery settings screen. Dagger supplies the ViewModel factory, and the Compose
 * content collects the ViewModel's state and renders DeliveryScreen. The back icon closes the
 * activity, and the switch is forwarded to updateDelivery. An error state shows a short toast and
 * closes the screen.
 */
package by.zalrezo.deliverysettings.internal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import api.DeliverySettingsDependencies
import by.zalrezo.compose.ui.theme.widgets.ZalrezoEdgeToEdgeComposeViewNew as setEdgeToEdgeContent
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.resources.R
import component.DaggerDeliverySettingsComponent
import delivery.DeliveryScreen
import app.di4.activityDependencies
import javax.inject.Inject

class DeliverySettingsActivity : BaseActivity() {

    companion object {
        /**
         * The intent carries no extras, because the ViewModel loads the current value from the
         * repository.
         */
        fun newIntent(context: Context): Intent = Intent(context, DeliverySettingsActivity::class.java)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * This property is created lazily on first access, so viewModelFactory must already be
     * injected when the composable first reads the state.
     */
    private val viewModel: DeliverySettingsVM by viewModels { viewModelFactory }

    override fun injectDependencies() {
        // The looked-up dependencies object is cast here, so a missing or mismatched registration
        // fails at this point.
        DaggerDeliverySettingsComponent.factory()
            .create(activityDependencies().get(DeliverySettingsDependencies::class.java) as DeliverySettingsDependencies)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setEdgeToEdgeContent {
            val deliveryState by viewModel.state.collectAsState()

            // This check runs during composition. Any pass that sees isError shows the toast and
            // calls finish, and DeliveryScreen is still emitted in that pass.
            if (deliveryState.isError) {
                Toast.makeText(LocalContext.current, stringResource(R.string.error_info), Toast.LENGTH_SHORT).show()
                finish()
            }

            DeliveryScreen(deliveryState, ::onIconBackClicked, ::onSettingsItemClicked)
        }
    }

    private fun onIconBackClicked() {
        finish()
    }

    /**
     * The state then moves through loading, followed by data or error.
     */
    private fun onSettingsItemClicked(isChecked: Boolean) {
        viewModel.updateDelivery(isChecked)
    }
}
