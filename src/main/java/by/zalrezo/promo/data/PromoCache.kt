/*
 * Keeps one shared list of promos and a position counter, and publishes both to subscribers
 * through a BehaviorRelay. Subscribers first see Progress, pushed in init. Once setData or
 * setDefaultData stores a list, each list change emits Data carrying the list and the current
 * position. updatePromoPosition and clearPosition change the position even before a list exists,
 * but they emit only after one is stored. Callers reach the instance through get() and listen
 * through changes().
 */
package by.zalrezo.promo.data

import by.zalrezo.promo.backend.entities.Promo
import by.zalrezo.promo.backend.entities.PromoText
import by.zalrezo.re.core.backend.BackendUrls
import by.zalrezo.sharedmodels.entity.ActionData
import by.zalrezo.re.sharedmodels.entity.LocalizedValue

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

/*

Singleton that stores promo data and publishes its changes.

 */

class PromoCache {

    /**
     * Progress means no list has been stored yet; Data pairs a list with the position that was
     * current when it was emitted.
     */
    sealed class PromoData {

        object Progress : PromoData()

        class Data(val values: List<Promo>, val position: Int) : PromoData()
    }

    companion object {

        private var instance: PromoCache? = null

        /**
         * Creates the instance on the first call and returns that same instance afterwards.
         */
        fun get(): PromoCache {

            if (instance == null) {

                instance = PromoCache()
            }

            return instance!!
        }
    }

    /**
     * BehaviorRelay replays its latest value to each new subscriber, so a late subscriber gets the
     * current state at once. As a relay, it never delivers a terminal error or completion.
     */
    private val changes = BehaviorRelay.create<PromoData>()

    /**
     * Grows by one on each updatePromoPosition call with no upper limit or wrap here; only
     * clearPosition sets it back to 0.
     */
    private var position: Int = 0

    private var values: List<Promo>? = null

    init {

        changes.accept(PromoData.Progress)
    }

    fun isInitialized(): Boolean {

        if (values == null) {
            return false
        }

        return true
    }

    /**
     * The current position is kept, not reset, when a new list arrives.
     */
    fun setData(values: List<Promo>) {

        this.values = values

        changes.accept(PromoData.Data(values, position))
    }

    fun setDefaultData() {

        // Three built-in promos with Belarusian and Russian texts. Each is meant for the account
        // types in its showType list, and each opens a screen or a URL through its actionData.
        val defaultPromos: List<Promo> = arrayOf(
                // Account promo

                Promo(
                        id = DefaultId.sigin,
                        title = PromoText(text = LocalizedValue("Увайдзіце ў профіль, каб...",
                                "Войдите в профиль, чтобы..."),
                                color = "#3b4144"),
                        description = PromoText(text = LocalizedValue("Падаваць аб'явы, захоўваць у Абранае, атрымліваць і адпраўляць паведамленні",
                                "Подавать объявления, сохранять в Избранное, получать и отправлять сообщения"),
                                color = "#5c6871"),
                        color = "#ffffff",
                        actionData = ActionData(
                                type = "open_screen",
                                params = mapOf("screen" to "signup")),
                        showType = listOf(Promo.AccountType.NOT_AUTHORIZED)),

                // Bump promo

                Promo(
                        id = DefaultId.bump,
                        title = PromoText(text = LocalizedValue("Зрабіце вашыя аб'явы яскравей!",
                                "Сделайте свои объявления ярче!"),
                                color = "#3b4144"),
                        description = PromoText(text = LocalizedValue("Паднімайце іх, вылучайце або замацоўвайце ў VIP",
                                "Поднимайте их, выделяйте или закрепляйте в VIP"),
                                color = "#5c6871"),
                        action = PromoText(text = LocalizedValue("Даведацца падрабязней",
                                "Узнать подробнее"),
                                color = "#00ac64"),
                        color = "#ffffff",
                        actionData = ActionData(
                                type = "open_url",
                                params = mapOf("url" to BackendUrls.PROMO_VAS_INFO_URL)),
                        showType = listOf(Promo.AccountType.COMPANY, Promo.AccountType.PRIVATE)),

                // Installment

                Promo(
                        id = DefaultId.installment,
                        title = PromoText(text = LocalizedValue("Пакупайце з Куфар Растэрміноўкай",
                                "Покупайте с Куфар Рассрочкой"),
                                color = "#3b4144"),
                        description = PromoText(text = LocalizedValue("Забірайце тавар зараз - плаціце потым!",
                                "Забирайте товар сейчас - платите потом!"),
                                color = "#5c6871"),
                        action = PromoText(text = LocalizedValue("Даведацца падрабязней",
                                "Узнать подробнее"),
                                color = "#00ac64"),
                        color = "#ffffff",
                        actionData = ActionData(
                                type = "open_url",
                                params = mapOf("url" to BackendUrls.PROMO_INSTALLMENT_INFO_URL)),
                        showType = listOf(Promo.AccountType.PRIVATE)))
                .toList()

        // Replaces any stored list, so isInitialized returns true from here on.
        values = defaultPromos

        changes.accept(PromoData.Data(defaultPromos, position))
    }

    fun updatePromoPosition() {

        // Pre-increment: starting from 0, the first call stores and emits 1.
        val next = ++position

        values?.let { data ->

            changes.accept(PromoData.Data(data, next))
        }
    }

    fun clearPosition() {

        position = 0

        // Re-emits the stored list at position 0 so subscribers start again from the first promo
        // slot.
        values?.let { data ->

            changes.accept(PromoData.Data(data, position))
        }
    }

    /**
     * Returned as a plain Observable, so callers can subscribe but cannot push values.
     */
    fun changes(): Observable<PromoData> {

        return changes
    }

    /**
     * These ids are the ones given to the built-in promos in setDefaultData.
     */
    object DefaultId {

        const val sigin = "login_register"

        const val bump = "buy_vas"

        const val installment = "buy_installment"
    }
}
