/*
 * Shows a Compose navigation screen edge to edge for one ad id, after injecting its dependencies
 * through a component built from the activity dependency map. createIntent stores the id under
 * KEY_AD_ID, and adId reads it back lazily on first use inside the content set in onCreate.
 */
package by.zalrezo.fenvatia.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.di4.activityDependencies
import app.theme2.PrimaryBase
import app.theme2.SecondaryRole
import by.zalrezo.compose.ui.theme.widgets.ZalrezoEdgeToEdgeComposeViewNew as setEdgeToEdgeContent
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.core.android.ktx.getLongOrNull
import app.fenvatia.di.FenvaTiaDependencies
import vashistorydi.FenvaTiaComponentProvider
import fenvatia.compose.navigation.FenvaTiaNavigation

class FenvaTiaActivity : BaseActivity() {

    /**
     * Computed once on first access; NONE skips locking, which relies on reads happening on the
     * main thread, as the composition in onCreate does.
     */
    private val adId: Long by lazy(LazyThreadSafetyMode.NONE) {
        intent.extras?.getLongOrNull(KEY_AD_ID) ?: 0L
    }

    override fun injectDependencies() {
        super.injectDependencies()
        // This cast assumes activityDependencies holds a FenvaTiaFeatureDependencies under that
        // class key.
        val dependencies =
            activityDependencies()[FenvaTiaDependencies::class.java] as FenvaTiaDependencies

        // A new component is built per call from the looked-up dependencies and fills this
        // activity's injected members.
        FenvaTiaComponentProvider.factory()
            .create(dependencies)
            .injectFenvaTiaActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEdgeToEdgeContent(
            statusBarColor = SecondaryRole,
            navBarColor = PrimaryBase
        ) {
            // If the extra was missing, FenvaTiaNavigation receives 0.
            FenvaTiaNavigation(adId)
        }
    }

    companion object {

        private const val KEY_AD_ID = "KEY_AD_ID"

        /**
         * The id is written under the same key that adId reads, so callers should launch the
         * screen through this method.
         */
        fun createIntent(context: Context, adID: Long?): Intent {
            return Intent(context, FenvaTiaActivity::class.java).apply {
                putExtra(KEY_AD_ID, adID)
            }
        }
    }
}
