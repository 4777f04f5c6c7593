/*
 * Hosts the DraroLia Compose screen inside an edge-to-edge scaffold with a back-button app bar and
 * turns each effect the screen emits into a platform action. CloseScreen and the back click finish
 * the activity. Three page effects open WebViewActivity on a fixed UrlConfig address. Contact
 * effects hand an email address, phone number or Viber link to another app through an implicit
 * intent. injectDependencies builds a DraroLia component from the DraroLiaDependencies entry in
 * the activity dependency map and binds this activity to it.
 */
package by.zalrezo.drarolia.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.drarolia.ui.drarolia.compose.DraroLiaScreen
import by.zalrezo.compose.designsystem.widgets.appbar.ZalrezoAppBar
import by.zalrezo.compose.designsystem.widgets.appbar.ZalrezoAppbarHideScreenType
import by.zalrezo.compose.ui.theme.widgets.ZalrezoEdgeToEdgeComposeViewNew as setEdgeToEdgeContent
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.resources.R
import app.di4.activityDependencies
import by.zalrezo.drarolia.di.DraroLiaComponentProvider
import app.partner.DraroLiaDependencies
import app.mediator.FeatureProvider
import app.network2.UrlConfig
import app.partner.ui.DraroLiaEffect
import app.partner.ui.ContactOption
import scaffold.ZalrezoScaffold as zalrezoScaffold
import app.theme2.PrimaryBase
import javax.inject.Inject

internal class DraroLiaActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analyticsTracker: FeatureProvider

    override fun injectDependencies() {
        super.injectDependencies()

        // The cast assumes the dependency map holds a DraroLiaDependencies for this key; a
        // missing entry or another type throws here.
        val dependencies = activityDependencies()[DraroLiaDependencies::class.java] as DraroLiaDependencies

        // A new component is built from the looked-up dependencies on every call and bound to this
        // activity instance; it is not kept in a field.
        DraroLiaComponentProvider.factory()
            .create(dependencies)
            .bindActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The scaffold's padding values are applied to the screen's modifier, so the content is
        // laid out clear of the app bar inside the edge-to-edge wrapper.
        setEdgeToEdgeContent(PrimaryBase) {
            zalrezoScaffold(
                topBar = {

                    ZalrezoAppBar(
                        title = stringResource(id = R.string.become_partner_toolbar),
                        hideScreenType = ZalrezoAppbarHideScreenType.BACK,
                        onBackClick = { finish() },
                    )
                },
            ) { paddingValues ->

                DraroLiaScreen(modifier = Modifier.padding(paddingValues)) { effect ->

                    when (effect) {
                        DraroLiaEffect.CloseScreen -> finish()

                        // Opens the CRM form page. Unlike the two page cases below, it passes
                        // false as WebViewActivity.createIntent's third argument instead of
                        // leaving that argument at its default.
                        DraroLiaEffect.OpenSelectTariffPage -> {
                            startActivity(
                                WebViewActivity.createIntent(
                                    context = this,
                                    url = UrlConfig.crmFormUrl,
                                    false,
                                )
                            )
                        }

                        DraroLiaEffect.OpenResearchPage -> {
                            startActivity(
                                WebViewActivity.createIntent(
                                    context = this,
                                    url = UrlConfig.helpCenterArticleUrl,
                                )
                            )
                        }

                        DraroLiaEffect.OpenBannerInfoPage -> {
                            startActivity(
                                WebViewActivity.createIntent(
                                    context = this,
                                    url = UrlConfig.mediaKitUrl,
                                )
                            )
                        }

                        is DraroLiaEffect.OpenContactPage -> {
                            // Each contact type becomes an implicit intent. startActivity throws
                            // ActivityNotFoundException when no installed app can handle the
                            // intent, and nothing here catches that exception.
                            when (val contact = effect.contactType) {
                                is ContactOption.Email -> {
                                    // ACTION_SENDTO with a mailto: URI limits the handlers to
                                    // email apps. The address is inserted into the URI without
                                    // encoding.
                                    startActivity(
                                        Intent(
                                            Intent.ACTION_SENDTO,
                                            Uri.parse("mailto:${contact.email}")
                                        )
                                    )
                                }

                                is ContactOption.Phone -> {
                                    // ACTION_DIAL only fills in the dialer and does not place the
                                    // call, so no call permission is needed.
                                    startActivity(
                                        Intent(Intent.ACTION_DIAL, Uri.parse("tel:${contact.phone}"))
                                    )
                                }

                                is ContactOption.Viber -> {
                                    // The Viber value is parsed as the complete URI, so it must
                                    // already carry its own scheme for any app to handle it.
                                    startActivity(
                                        Intent(Intent.ACTION_VIEW, Uri.parse(contact.viber))
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Returns an explicit intent with no extras. onCreate reads nothing from the launching
         * intent.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, DraroLiaActivity::class.java)
        }
    }
}
