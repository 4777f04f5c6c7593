package by.zalrezo.feature.vas.limits.ui

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.feature.vas.limits.R
import by.zalrezo.feature.vas.limits.ui.adapter.LimitsController
import dependencies.findComponentDependencies
import javax.inject.Inject
import kotlinx.coroutines.launch
import limitsdi.FeatureInjector
import by.zalrezo.feature.vas.limits.di.LimitsFeatureDependencies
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
        // Runs in activityScope, so the request and the navigation below are tied to the
        // activity's lifetime rather than outliving it.
        activityScope.launch {
            val limits = limitsIntegrations.getLimitsInfo(10040)
            // The adapter is attached before requestModelBuild so the first built models reach the
            // recycler.
            val controller = LimitsController(limits.packages)
            recycler.adapter = controller.adapter
            controller.requestModelBuild()

            // Indexes the package list directly; a response with fewer than three packages throws
            // here before the payment screen opens.
            val limit = limits.packages[2]

            // Opens the payment screen for the third package with fixed ids
            startActivity(
                mediator.vasLimits()
                    .createPaymentIntent(this@LimitsActivity, 2393076, 10040, limit)
            )
        }
    }

    override fun onInject() {
        super.onInject()
        // The dependencies are looked up by LimitsFeatureDependencies class and cast, so this
        // activity must sit under a component that provides them.
        FeatureInjector.factory()
            .create(findComponentDependencies(this)[LimitsFeatureDependencies::class.java] as LimitsFeatureDependencies)
            .inject(this)
    }

    companion object {

    }

}
