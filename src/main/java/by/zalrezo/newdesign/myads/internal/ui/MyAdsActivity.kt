/*
 * Hosts the my-ads screen: it picks the tab to open from the launching intent, adds a
 * MyAdsContainerFragment to the container once, and wires the two toolbar buttons. Callers build
 * the launch intent with newIntent or newTabIntent, and the MyAdsTab extra stored by newTabIntent
 * is read back by the lazy tab property. The injector is built from the dependencies that
 * DependencyLocator finds for this activity, and it is applied in onInject. When the activity
 * started from the second toolbar button returns, the container fragment is asked to refresh.
 */
package by.zalrezo.newdesign.myads.internal.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.myads.R
import di.MyAdsFeatureDependencies
import di.MyAdsInjector
import di.MyAdsInjectorFactory
import tabs.MyAdsTab
import java.util.Locale
import dependencies.DependencyLocator
import navigation.Mediator

/**
 * Контейнер для "МОИ ОБЪЯВЛЕНИЯ".
 *
 */
internal class MyAdsActivity : BaseActivity() {
    companion object {

        /**
         * Tags the activity started from the second toolbar button, so onActivityResult refreshes
         * only for that result.
         */
        private const val REQUEST_CODE = 77

        private const val KEY_TAB = "KEY_TAB"

        fun newIntent(
            context: Context
        ): Intent = Intent(context, MyAdsActivity::class.java)

        fun newTabIntent(
            context: Context,
            tab: String?
        ): Intent = newIntent(context).apply {
            // "pending_review" открывается на вкладке неактивных, неизвестная вкладка даёт null
            val resTab = when (tab) {
                "pending_review" -> MyAdsTab.INACTIVE
                else -> try {
                    // Locale.ROOT keeps the upper-casing independent of the device locale. For
                    // example "inactive" becomes "INACTIVE", while a null or unmatched name makes
                    // valueOf throw and yields null.
                    MyAdsTab.valueOf(tab?.toUpperCase(Locale.ROOT).orEmpty())
                } catch (_: Exception) {
                    null
                }
            }
            // A null extra is read back as ACTIVE by the tab property.
            putExtra(KEY_TAB, resTab)
        }
    }

    // region Views
    private val ivBack: View by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<View>(R.id.ivBack)
    }

    private val ivOpenSolraNor: View by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<View>(R.id.ivOpenSolraNor)
    }
    // endregion Views

    // region extra
    private val tab: MyAdsTab by lazy(LazyThreadSafetyMode.NONE) {
        intent.extras?.getSerializable(KEY_TAB) as? MyAdsTab ?: MyAdsTab.ACTIVE
    }
    // endregion extra

    // region Fragments
    private val myADS: MyAdsContainerFragment by lazy(LazyThreadSafetyMode.NONE) {
        // After recreation the fragment manager already holds the fragment, so it is reused
        // instead of making a new one from the intent's tab.
        supportFragmentManager.findFragmentById(R.id.container) as? MyAdsContainerFragment
            ?: MyAdsContainerFragment.newInstance(tab)
    }
    // endregion Fragments

    val injector: MyAdsInjector by lazy(LazyThreadSafetyMode.NONE) {
        MyAdsInjectorFactory.create()
            .dependencies(
                DependencyLocator.findDependencies(this)[MyAdsFeatureDependencies::class.java] as MyAdsFeatureDependencies
            )
    }

    /**
     * Must be assigned before the second toolbar button is clicked, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mediator: Mediator

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_my_ads)
        super.onCreate(savedInstanceState)
        setUpToolbar()

        // Runs only on first creation. On restore the fragment manager re-adds the fragment
        // itself, and adding it again would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, myADS)
                .commit()
        }
    }

    override fun onInject() {
        super.onInject()
        injector.inject(this)
    }
    // endregion Lifecycle

    private fun setUpToolbar() {
        ivBack.setOnClickListener { onBackPressed() }
        ivOpenSolraNor.setOnClickListener {
            startActivityForResult(
                mediator
                    .navigator()
                    .myAdsIntent(this), REQUEST_CODE
            )
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            // The refresh runs for any result code, including cancellation.
            myADS.requestRefresh()
        }
    }
}
