package by.zalrezo.feature.delivery.orders.content.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.feature.delivery.R
import by.zalrezo.feature.delivery.di.DeliveryFeatureComponent
import by.zalrezo.feature.delivery.orders.SharedOrdersVM
import by.zalrezo.feature.delivery.orders.actions.ui.OrderCancellationFragment
import by.zalrezo.re.core.di.DaggerComponentsFactory

import javax.inject.Inject

/**
 * Hosts the orders tabs and, on top of them, the cancellation screen that a tab asks for through
 * the shared view model.
 */
class MyOrdersActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var sharedVM: SharedOrdersVM

    override fun onInject() {
        super.onInject()
        (applicationContext.getSystemService("DaggerComponentsFactory") as DaggerComponentsFactory)
                .get(applicationContext, DeliveryFeatureComponent::class.java)
                .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.delivery_activity_my_orders)

        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .replace(
                            R.id.container,
                            MyOrdersContainerFragment.newInstance(
                                    intent.getBooleanExtra(EXTRA_SHOW_BACK_NAV, true),
                                    intent.getIntExtra(EXTRA_POSITION, MyOrdersPagerAdapter.POS_BUYER)
                            )
                    )
                    .commit()
        }

        // Activity-scoped, so the tabs and the cancellation screen talk through the same instance.
        sharedVM = ViewModelProvider(this, viewModelFactory).get(SharedOrdersVM::class.java)

        sharedVM.onOrderCancel.observe(this, Observer { event ->
            event.getContentIfNotHandled()?.let { info ->
                supportFragmentManager
                        .beginTransaction()
                        .replace(
                                R.id.container,
                                OrderCancellationFragment.newInstance(info.type, info.id, info.provider, info.paymentMethod)
                        )
                        .addToBackStack(null)
                        .commit()
            }
        })
        // Leaving the cancellation screen, whether aborted or done, returns to the tabs; the tabs
        // reload themselves on a confirmed cancellation.
        sharedVM.abortCancellation.observe(this, Observer { event ->
            event.getContentIfNotHandled()?.let { supportFragmentManager.popBackStack() }
        })
        sharedVM.orderCancellationConfirm.observe(this, Observer { event ->
            event.getContentIfNotHandled()?.let { supportFragmentManager.popBackStack() }
        })
    }

    companion object {
        private const val EXTRA_SHOW_BACK_NAV = "show_back_nav"
        private const val EXTRA_POSITION = "position"

        /**
         * Opens the orders on the buyer tab; showBackNav decides whether the toolbar shows the back
         * arrow.
         */
        fun openMyOrders(context: Context, showBackNav: Boolean): Intent {
            return Intent(context, MyOrdersActivity::class.java).apply {
                putExtra(EXTRA_SHOW_BACK_NAV, showBackNav)
            }
        }

        /**
         * Opens the orders on the seller tab.
         */
        fun openMyOrdersSell(context: Context): Intent {
            return Intent(context, MyOrdersActivity::class.java).apply {
                putExtra(EXTRA_POSITION, MyOrdersPagerAdapter.POS_SELLER)
            }
        }
    }
}
