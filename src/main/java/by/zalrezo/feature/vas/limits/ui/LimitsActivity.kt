/*
 * Shows the limit packages loaded for one fixed id in a list, then opens the payment screen for
 * one of them. Dependencies come from LimitsComponent in onInject. onCreate sets the layout, then
 * a coroutine loads packages, builds the list through LimitsController and starts the Intent the
 * mediator returns.
 */
package by.zalrezo.feature.vas.limits.ui

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.feature.vas.limits.R
import by.zalrezo.feature.vas.limits.ui.adapter.LimitsController
import javax.inject.Inject
import kotlinx.coroutines.launch
import by.zalrezo.feature.vas.limits.di.LimitsComponent
import by.zalrezo.re.core.di.DaggerComponentsFactory
import android.content.Context
import android.content.Intent
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.vas.limits.integrations.LimitsIntegrations
import views.bindView

class LimitsActivity : BaseActivity() {

    @Inject
    lateinit var limitsIntegrations: LimitsIntegrations

    @Inject
    lateinit var mediator: Mediator

    private val recycler: RecyclerView by bindView(R.id.recycler)

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_limits)

        recycler.layoutManager = LinearLayoutManager(this)
        activityScope.launch {
            // The same id 10040 is passed again to limitPayments below.
            val limits = limitsIntegrations.getLimitPackages(10040)
            val controller = LimitsController(limits.limitPackages)
            // Attaches the controller's adapter first, then asks it to build its rows from the
            // loaded packages.
            recycler.adapter = controller.adapter
            controller.requestModelBuild()

            // Takes the third package; a response with fewer than three packages opens no
            // payment screen.
            val limit = limits.limitPackages.getOrNull(2) ?: return@launch

            // Opens the payment screen for the third package with fixed ids
            startActivity(
                mediator.vasLimits()
                    .limitPayments(this@LimitsActivity, 2393076, 10040, limit)
            )
        }
    }

    /**
     * Fetches LimitsComponent from the factory exposed as an application system service and
     * injects both lateinit fields; reading them before this runs throws.
     */
    override fun onInject() {
        super.onInject()
        (applicationContext.getSystemService(DaggerComponentsFactory.NAME) as DaggerComponentsFactory)
            .get(applicationContext, LimitsComponent::class.java)
            .inject(this)
    }

    companion object {
        /**
         * Builds an explicit Intent for this screen; the caller has to start it.
         */
        fun openLimits(context: Context): Intent = Intent(context, LimitsActivity::class.java)
    }

}
