/*
 * Hosts the booking filter navigation graph in an edge-to-edge Compose screen, starting at the
 * main filter route. MapKit is initialised when the activity is created, and the lifecycle events
 * MapKit needs are forwarded to it. Leaving the graph reports RESULT_OK to the caller and closes
 * the activity. Callers build the launch intent with newIntent.
 */
package by.zalrezo.feature.booking.filter.ui.screen.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.remember
import app.theme2.PrimaryBase
import booking.filter.navigation.BaseFilterNavigation
import booking.filter.navigation.BaseFilterNavigationRoutes
import by.zalrezo.compose.ui.theme.widgets.ZalrezoEdgeToEdgeComposeViewNew as setEdgeToEdgeContent
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.core.android.ktx.asAppCompatActivity
import com.yandex.mapkit.MapKitFactory

public class BaseFiltersActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, which comes before onStart, so MapKit is initialised before
        // getInstance is called there.
        MapKitFactory.initialize(this)
        setEdgeToEdgeContent(statusBarColor = PrimaryBase, windowInsets = { WindowInsets.systemBars }) {
            val activity = this@BaseFiltersActivity
            // remember keyed on the activity keeps one back callback across recompositions instead
            // of building a new lambda each time.
            val onBack = remember(activity) {
                {
                    // The result is set before finish so that the caller receives OK.
                    activity.setResult(RESULT_OK)
                    activity.asAppCompatActivity().finish()
                    Unit
                }
            }
            BaseFilterNavigation(BaseFilterNavigationRoutes.MainFilter, onBack)
        }
    }

    override fun onStart() {
        // MapKit is started before the base onStart runs.
        MapKitFactory.getInstance().onStart()
        super.onStart()
    }

    override fun onStop() {
        // MapKit is stopped before the base onStop runs.
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    public companion object {

        public fun newIntent(context: Context): Intent =
            Intent(context, BaseFiltersActivity::class.java)
    }
}
