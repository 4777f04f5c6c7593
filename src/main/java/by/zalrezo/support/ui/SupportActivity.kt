package by.zalrezo.support.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.di4.activityDependencies
import by.zalrezo.compose.ui.theme.widgets.ZalrezoEdgeToEdgeComposeViewNew as setEdgeToEdgeContent
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.support.di.SupportFeature
import by.zalrezo.support.di.SupportFeatureDependencies
import by.zalrezo.support.ui.compose.SupportScreen
import javax.inject.Inject

class SupportActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The parent's injection runs first, and then the feature component fills viewModelFactory.
     */
    override fun injectDependencies() {
        super.injectDependencies()
        SupportFeature
            .builder()
            .dependencies(activityDependencies()[SupportFeatureDependencies::class.java] as SupportFeatureDependencies)
            .inject(this)
    }

    /**
     * Dependencies are expected to be injected by the time super.onCreate returns, because the
     * content below reads viewModelFactory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEdgeToEdgeContent {
            // The factory goes in as a lambda, so the lateinit field is read only when the screen
            // asks for it.
            SupportScreen(viewModelFactoryFunc = { viewModelFactory })
        }
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, SupportActivity::class.java)
    }
}
