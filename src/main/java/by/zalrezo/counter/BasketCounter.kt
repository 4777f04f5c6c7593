/*
 * View that shows the basket badge: it injects its dependencies on construction, shows itself only
 * for a non-company account with a suitable source, and displays the summed item count.
 * Collections of auth events and basket items start in onAttachedToWindow and are cancelled on
 * detach, so they run only while attached. Until setFrom receives a Listing source, the view stays
 * hidden.
 */
package by.zalrezo.counter

import app.account.AccountInfo
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.core.view.isVisible
import by.zalrezo.basket.BasketRepository
import by.zalrezo.core.android.ktx.setDrawableTint
import by.zalrezo.core.common.AuthEvents
import basket.di.BasketModule
import basket.di.DaggerBasketComponent
import by.zalrezo.mediator.widget.BasketCounterWidget
import by.zalrezo.re.ui.widget.badge.ZalrezoBadgeView
import app.di4.viewDependencies
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.navigation.FilterConfig

class BasketCounter(
    context: Context,
    attributeSet: AttributeSet?
) : BasketCounterWidget(context, attributeSet, 0) {

    @Inject
    lateinit var basketRepository: BasketRepository

    @Inject
    lateinit var authEvents: AuthEvents

    @Inject
    lateinit var accountInfo: AccountInfo

    /**
     * Null until setFrom is called, which keeps the view hidden.
     */
    private var from: BasketCounterSource? = null
    /**
     * SupervisorJob keeps one failed collection from cancelling the other, and cancelChildren on
     * detach leaves the scope usable for the next attach; Main lets collectors touch views.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val root = LayoutInflater.from(context).inflate(R.layout.basket_counter, this, true)
    private var listener: BasketClickListener? = null

    private val badge = root.findViewById<ZalrezoBadgeView>(R.id.badge)

    private val basketIcon = root.findViewById<ImageView>(R.id.iv_basket_icon)

    /**
     * Runs after root, badge and basketIcon are initialised; inject must precede updateVisibility
     * because accountInfo is a lateinit field filled by injection.
     */
    init {
        inject()
        updateVisibility()

        root.setOnClickListener {
            // Reads the current basket id; a click does nothing while it is null or no listener is
            // set.
            val id = basketRepository.observeBasketId().value
            if (id != null) {
                listener?.onBasketIdSelected(id)
            }
        }
    }

    private fun inject() {
        // The cast throws if the dependency map holds no BasketModule entry.
        val dependencies = viewDependencies()[BasketModule::class.java] as BasketModule
        DaggerBasketComponent.factory()
            .build(dependencies)
            .injectCounter(this)
    }

    /**
     * The explicit cast is needed because from is a mutable property, so Kotlin cannot smart-cast
     * it.
     */
    private fun updateVisibility() {
        // Shown only for non-company accounts, and only on a listing with a market filter kind.
        root.isVisible = accountInfo.isCompanyAd.not() && when (from) {
            is BasketCounterSource.Listing -> (from as BasketCounterSource.Listing).filterType is FilterConfig.FilterType.MarketFilterKind
            else -> false
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-evaluates visibility on every auth event, reading accountInfo again.
        authEvents.getEvents()
            .onEach { updateVisibility() }
            .launchIn(scope)
        // The badge is hidden for a zero total, but its text is still updated on every emission.
        BasketCountFlow(basketRepository.observeItems())
            .onEach { count ->
                badge.isVisible = count > 0L
                badge.setText(count.toString())
            }
            .launchIn(scope)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels both collections; onAttachedToWindow starts them again.
        scope.coroutineContext.cancelChildren()
    }

    /**
     * Applies the new source immediately rather than waiting for the next auth event.
     */
    override fun setFrom(from: BasketCounterSource) {
        this.from = from
        updateVisibility()
    }

    override fun setListener(listener: BasketClickListener) {
        this.listener = listener
    }

    override fun setTint(color: Int?) {
        basketIcon.setDrawableTint(color)
    }
}
