/*
 * Builds and maintains the menu's item list: a profile or login header at the top, an optional
 * promo row after it, and option rows that can carry counters. setUp subscribes to auth, counter
 * and promo streams, and each of them pushes ChangedEvent on changes so the observer calls
 * getItems again. tearDown disposes those subscriptions. getItems rebuilds the list only when it
 * is empty, which happens on the first call or after an auth event clears it. Every call then
 * refreshes the promo row and counters on that one shared list and emits the list itself, not a
 * copy.
 */
package by.zalrezo.menu.ui.data

import by.zalrezo.account.interactor.AccountInteractor
import by.zalrezo.menu.R
import by.zalrezo.menu.data.CounterRepository
import by.zalrezo.menu.data.CounterRepository.CountersResult
import by.zalrezo.promo.data.PromoCache.PromoData
import by.zalrezo.promo.data.PromoRepository
import by.zalrezo.re.auth.session.event.AuthEventsBus
import by.zalrezo.re.core.auth.AuthorizationApi
import by.zalrezo.re.core.backend.Lce
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.kotlin.extensions.contains
import by.zalrezo.re.core.kotlin.extensions.getValue
import by.zalrezo.re.core.kotlin.extensions.replace
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.resources.ResourcesProvider

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import timber.log.Timber

/**
 * One instance per feature scope keeps the menu state between getItems calls. resources is used
 * only to resolve option titles when the instance is built.
 */
@PerFeature
class MenuForm @Inject constructor(
    resources: ResourcesProvider,
    private val authorization: AuthorizationApi,
    private val accountInteractor: AccountInteractor,
    private val countersRepository: CounterRepository,
    private val promoRepository: PromoRepository,
    private val appLocale: AppLocale
) {

    private var authorizationEvents: Disposable? = null

    private var countersEvents: Disposable? = null

    private var promoEvents: Disposable? = null

    /**
     * Events carry no data. Each one only tells the observer that the list may be stale and
     * getItems should be called again.
     */
    val changes: PublishRelay<ChangedEvent> = PublishRelay.create()

    /**
     * An empty list means the next getItems must rebuild everything from optionItems.
     */
    private var items: MutableList<MenuItem> = mutableListOf()

    /**
     * Starts as Progress, so the first build shows a placeholder promo row until the repository
     * reports.
     */
    private var promoData: PromoData = PromoData.Progress

    /**
     * All nine options in display order. toMutableList copies them into items on each rebuild, so
     * the removals in setUpItems never change this array.
     */
    private val optionItems: Array<MenuItem.Option> = arrayOf(
        MenuItem.Option(
            id = R.id.menu_wallet,
            icon = R.drawable.menu_ic_wallet,
            title = resources.getString(R.string.menu_wallet)
        ),
        MenuItem.Option(
            id = R.id.menu_my_ads,
            icon = R.drawable.menu_ic_my_ads,
            title = resources.getString(R.string.menu_my_ads)
        ),
        MenuItem.Option(
            id = R.id.menu_my_orders,
            icon = R.drawable.menu_ic_my_orders,
            title = resources.getString(R.string.menu_my_orders)
        ),
        MenuItem.Option(
            id = R.id.menu_news,
            icon = R.drawable.menu_ic_notifications,
            title = resources.getString(R.string.menu_notifications)
        ),
        MenuItem.Option(
            id = R.id.menu_bundles,
            icon = R.drawable.menu_ic_bundles,
            title = resources.getString(R.string.menu_bundles)
        ),
        MenuItem.Option(
            id = R.id.menu_installment,
            icon = R.drawable.menu_ic_installment,
            title = resources.getString(R.string.menu_installment)
        ),
        MenuItem.Option(
            id = R.id.menu_settings,
            icon = R.drawable.menu_ic_settings,
            title = resources.getString(R.string.menu_settings)
        ),
        MenuItem.Option(
            id = R.id.menu_help,
            icon = R.drawable.menu_ic_help,
            title = resources.getString(R.string.menu_help)
        ),
        MenuItem.Option(
            id = R.id.menu_rules,
            icon = R.drawable.menu_ic_info,
            title = resources.getString(by.zalrezo.menu.R.string.menu_rules)
        )
    )

    fun setUp() {
        // Disposing first keeps a repeated setUp from leaving two auth subscriptions running, each
        // of which would clear the list.
        authorizationEvents?.dispose()
        authorizationEvents =
            AuthEventsBus.provideBus().subscribe({
                // Clearing the list makes the next getItems rebuild the header and the option
                // filtering for the new sign-in state.
                this.items.clear()
                triggerEvent()
            }, { e -> Timber.e(e) })

        // Progress and Error values cause no refresh; only Data does. After onErrorReturn emits
        // its Error value the stream completes, so a failure is logged once and later counter
        // changes are not observed.
        countersEvents = countersRepository.changes()
            .map<Lce<CountersResult>> { Lce.Data(it, CountersResult::class.java) }
            .onErrorReturn { Lce.Error(it, CountersResult::class.java) }
            .startWith(Lce.Progress(CountersResult::class.java))
            .subscribe { lce ->
                when (lce) {
                    is Lce.Error -> Timber.e(lce.error)
                    is Lce.Data -> triggerEvent()
                }
            }

        promoEvents = promoRepository.changes().subscribe {
            // Stored before the event fires, so the getItems call that follows reads the new promo
            // state in setUpPromoBlocks.
            promoData = it
            triggerEvent()
        }
    }

    fun tearDown() {
        authorizationEvents?.dispose()
        countersEvents?.dispose()
        promoEvents?.dispose()
    }

    fun updatePromoPosition() {
        promoRepository.updatePromoPosition()
    }

    /**
     * The first emit hands over the filtered list at once, before the suspending counter fetch.
     * For example, a first call while signed out emits LoginHeader plus seven options. Then the
     * promo row goes in at index 1, counters are applied, and the same list is emitted again.
     */
    suspend fun getItems(): Flow<List<MenuItem>> = flow {
        if (items.isEmpty()) {
            items = optionItems.toMutableList()
            setUpItems(items)
            emit(items)
        }
        setUpPromoBlocks()
        setUpCounters(items)
        emit(items)
    }

    private suspend fun setUpCounters(menuItems: MutableList<MenuItem>) {
        if (authorization.isSignIn()) {
            // A null result leaves the current counter values untouched.
            countersRepository.getCounters().getOrNull()?.let { counter ->
                setCounter(R.id.menu_wallet, counter = counter.balance)
                setCounter(R.id.menu_news, newCounter = counter.news)
            }
        } else {
            // Signed-out users get all option counters cleared
            if (menuItems.contains { it is MenuItem.Option && (it.counter != 0 || it.newCounter != 0) }) {
                // set swaps the current element in place without changing the list size, which
                // plain indexing inside a for-each loop over the list would not allow.
                val iterator = menuItems.listIterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (item is MenuItem.Option) {
                        iterator.set(item.copy(counter = null, newCounter = null))
                    }
                }
            }
        }
    }

    /**
     * Both counter fields are overwritten, so the one not passed becomes null. For example, the
     * wallet call clears newCounter. If the option was filtered out, nothing happens.
     */
    private fun setCounter(optionId: Int, counter: Int? = null, newCounter: Int? = null) {
        items.firstOrNull { it is MenuItem.Option && it.id == optionId }?.let { item ->
            if (item is MenuItem.Option) {
                items.replace(item, item.copy(counter = counter, newCounter = newCounter))
            }
        }
    }

    /**
     * Inserts the header at index 0 and then removes options by id. Company accounts lose
     * installment, my orders and bundles, which leaves 1 + 6 = 7 items. Signed-out users lose
     * bundles and news, which leaves 1 + 7 = 8 items.
     */
    private fun setUpItems(items: MutableList<MenuItem>) {
        if (authorization.isSignIn()) {
            items.add(0, getProfileItem())
            if (accountInteractor.getLocalAccount().isCompany) {
                var index = items.indexOfFirst { it is MenuItem.Option && it.id == R.id.menu_installment }
                if (index != -1) {
                    items[index]
                    items.removeAt(index)
                }
                index = items.indexOfFirst { it is MenuItem.Option && it.id == R.id.menu_my_orders }
                if (index != -1) {
                    items[index]
                    items.removeAt(index)
                }
                index = items.indexOfFirst { it is MenuItem.Option && it.id == R.id.menu_bundles }
                if (index != -1) {
                    items[index]
                    items.removeAt(index)
                }

            }
        } else {
            items.add(0, MenuItem.LoginHeader)
            var index = items.indexOfFirst { it is MenuItem.Option && it.id == R.id.menu_bundles }
            if (index != -1) {
                items[index]
                items.removeAt(index)
            }
            index = items.indexOfFirst { it is MenuItem.Option && it.id == R.id.menu_news }
            if (index != -1) {
                items[index]
                items.removeAt(index)
            }
        }
    }

    /**
     * Missing avatar, email or name become empty strings.
     */
    private fun getProfileItem(): MenuItem.Profile {
        val account = accountInteractor.getLocalAccount()
        return MenuItem.Profile(
            imageUrl = account.avatarUrl.orEmpty(),
            email = account.email.orEmpty(),
            title = account.name.orEmpty()
        )
    }

    private fun setUpPromoBlocks() {
        // Removing the old row first keeps repeated getItems calls from stacking promo rows.
        items.removeAll { it is MenuItem.PromoBlocks }
        when (val promoData = promoData) {
            is PromoData.Data -> {
                // Data with no values leaves the list without a promo row. So does any state other
                // than Data or Progress.
                if (promoData.values.isEmpty()) {
                    return
                }
                // Each block's position is its index in the received list. Texts are resolved for
                // the current appLocale, and absent parts stay null.
                val data = promoData.values.mapIndexed { index, promo ->
                    PromoItem.Block(
                        id = promo.id,
                        imageUrl = promo.iconUrl,
                        title = promo.title?.text?.getValue(appLocale),
                        titleColor = promo.title?.color,
                        description = promo.description?.text?.getValue(appLocale),
                        descriptionColor = promo.description?.color,
                        action = promo.action?.text?.getValue(appLocale),
                        actionColor = promo.action?.color,
                        color = promo.color,
                        isNew = promo.isNew,
                        actionData = promo.actionData,
                        position = index
                    )
                }
                if (data.isNotEmpty()) {
                    // Index 1 places the row directly after the header, which setUpItems always
                    // puts at index 0.
                    items.add(1, MenuItem.PromoBlocks(promo = data, position = promoData.position))
                }
            }
            PromoData.Progress -> {
                // The single placeholder stands in for the blocks while the promo state is still
                // Progress.
                items.add(1, MenuItem.PromoBlocks(promo = listOf(PromoItem.Placeholder), position = 0))
            }
        }
    }

    private fun triggerEvent() {
        // Called from subscription callbacks, so observers of changes receive the event on
        // whichever thread the source stream emitted on.
        changes.accept(ChangedEvent)
    }

    object ChangedEvent
}
