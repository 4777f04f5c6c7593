/*
 * Opens the phone-number dialog for an advert or for a pro user and records analytics around it.
 * Each public call builds a fresh phone component from the PhoneDependencies entry in the
 * fragment's dependencies and reports the outcome through the given listener. For adverts the
 * phone state is fetched first. One of four branches then runs: show the dialog, report an error,
 * start phone verification, or show a limit sheet. The private helpers build the disclaimer text
 * and fan one show or click out into several analytics events, split by the advert's parent id.
 */
package by.zalrezo.phone

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.fragment.app.Fragment
import analytics.AnalyticsTracker
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.core.android.ktx.setBold
import by.zalrezo.mediator.api.PhoneFeatureApi
import by.zalrezo.phone.analytics.AdvertEvent
import by.zalrezo.phone.analytics.AdvertRudderEvent
import by.zalrezo.phone.analytics.PhoneEvent
import by.zalrezo.phone.analytics.PhoneTelephoneEvent
import by.zalrezo.phone.analytics.PhoneVerticalCategoryEvent
import by.zalrezo.phone.analytics.PhonesShownEvent
import by.zalrezo.resources.R
import app.di4.fragmentDependencies
import phonedi.DaggerPhoneComponent
import app.phone.PhoneDependencies
import phone.ui.PhonesDialogFragment
import phone.ui.ShowPhonesLimitBottomSheetDialog
import app.format2.PhoneFormatter
import rudder.RudderOrigin
import kotlin.Unit

class PhoneFeatureApiImpl : PhoneFeatureApi {

    override suspend fun showPhoneForProUser(
        fragment: Fragment,
        proUserData: PhoneFeatureApi.ProUserData,
        listener: PhoneFeatureApi.PhoneActionListener
    ) {
        // The cast throws if the entry is missing or of another type, and this runs outside
        // runCatching, so such an exception reaches the caller rather than listener.onError.
        val phoneDependencies = fragment.fragmentDependencies()[PhoneDependencies::class.java] as PhoneDependencies
        val tracker = DaggerPhoneComponent.factory().create(phoneDependencies).analyticsTracker

        val phone = proUserData.tradeMark
        val from = proUserData.contactPersonName
        val phones = proUserData.phones

        // Tracking and showing share one runCatching: an exception in either becomes
        // listener.onError, and onSuccess runs only when both complete.
        runCatching {
            tracker.track(PhonesShownEvent(phones.map(PhoneFormatter::formatPhone), proUserData.vatNumber))
            // The trade mark becomes the dialog title with no disclaimer; the click lambda's phone
            // is the tapped number, shadowing the outer value.
            PhonesDialogFragment.newInstance(phone, phones, null, true, from).setOnPhoneClickListener { phone ->
                trackTelephone(tracker, proUserData, phone)
            }.show(fragment.childFragmentManager, null)
        }
            .onSuccess { listener.onSuccess() }
            .onFailure { listener.onError() }
    }

    override suspend fun showPhoneForAdvert(
        fragment: Fragment,
        advertId: Long,
        analyticsData: PhoneFeatureApi.AnalyticsData,
        listener: PhoneFeatureApi.PhoneActionListener,
        userData: PhoneFeatureApi.UserData?
    ) {
        val dependencies = fragment.fragmentDependencies()
        val phoneDependencies = dependencies[PhoneDependencies::class.java] as PhoneDependencies
        val phoneComponent = DaggerPhoneComponent.factory().create(phoneDependencies)
        val phoneManager = phoneComponent.phoneManager

        val advert = analyticsData.analyticsAdvert

        // Suspends while phone data loads, so the fragment may have left the screen by the time
        // this returns.
        val state = phoneManager.getPhonesData(advertId, userData?.accountId, analyticsData.source)
        // When the fragment is no longer added, nothing is shown and the listener gets neither
        // callback.
        if (fragment.isAdded) {
            when (state) {
                is PhoneManager.PhonesState.NotAvailable -> {
                    listener.onError()
                }
                is PhoneManager.PhonesState.Data -> {
                    val userInfo = state.userInfo
                    // Elvis binds tighter than ==, so the caller's flag wins when present, else
                    // the fetched userInfo flag, and null counts as false; e.g. userData null with
                    // userInfo.isCompany true gives true.
                    val areCompanyPhones = userData?.isCompany ?: userInfo?.isCompany == true
                    // The title falls back in turn. It uses the registration number only for
                    // company phones when non-empty, else the caller's user name, else the partner
                    // text, and it may end up null.
                    val unp = userInfo?.egrNumber
                        ?.takeIf { areCompanyPhones && it.isNotEmpty() }
                        ?: userData?.userName
                        ?: userInfo?.partnerText
                    runCatching {
                        val dialog = PhonesDialogFragment.newInstance(
                            unp,
                            state.phones,
                            disclaimer = buildCallText(fragment.context, advert),
                            areCompanyPhones,
                            userData?.contactPersonName
                        )
                        dialog.setOnPhoneClickListener {
                            trackPhoneClick(phoneComponent.analyticsTracker, analyticsData, it)
                        }.show(fragment.childFragmentManager, null)
                        // The view counter is skipped only when the caller marks the advert as the
                        // user's own.
                        if (userData == null || !userData.isMe) {
                            phoneComponent.statpoints.sendPhoneViewed(advert.id)
                        }
                        // These events are sent after show, so a throw here still leads to onError
                        // even though the dialog is already displayed.
                        phoneComponent.analyticsTracker.track(
                            PhoneVerticalCategoryEvent(
                                eventType = PhoneVerticalCategoryEvent.EventType.CLICK,
                                advert = advert
                            )
                        )
                        phoneComponent.analyticsTracker.track(
                            PhoneEvent(
                                eventType = PhoneEvent.EventType.SHOW,
                                analyticsAdvert = advert,
                                phoneSource = analyticsData.source,
                                searchId = analyticsData.searchUid,
                                telephone = null,
                                rudderMap = analyticsData.rudderMap,
                                rudderOrigin = RudderOrigin.ofLabel(analyticsData.origin, analyticsData.originListName)
                            )
                        )
                        // Adds the parent-id specific SHOW events on top of the generic ones
                        // above.
                        trackPhoneEvent(phoneComponent.analyticsTracker, advert, PhoneEvent.EventType.SHOW)
                    }.onSuccess { listener.onSuccess() }
                        .onFailure { listener.onError() }
                }
                is PhoneManager.PhonesState.Hidden -> {
                    // Hidden phones count as a failure for the caller; the verification screen
                    // then opens only if an activity is attached.
                    listener.onError()
                    fragment.activity?.let { activity ->
                        activity.startActivity(
                            phoneComponent.analyticsProvider.phoneVerificationFeatureApi.createIntent(activity)
                        )
                    }
                }
                is PhoneManager.PhonesState.Error -> {
                    listener.onError()
                    // The state carries a string resource id, resolved here through the fragment.
                    val errorMessage = fragment.getString(state.localizedMessage)
                    ShowPhonesLimitBottomSheetDialog.newInstance(
                        errorMessage = errorMessage
                    ).show(fragment.childFragmentManager, null)
                }
            }
        }
    }

    private fun buildCallText(context: Context?, analyticsAdvert: AnalyticsAdvert): CharSequence? {
        // With no context the dialog gets no disclaimer.
        if (context == null) return null

        // The parameter value is stringified, and a missing or empty code selects the plain text.
        val sparePartsCode = analyticsAdvert.parameters?.get("spares_parts_code")?.value?.toString()
        return if (sparePartsCode.isNullOrEmpty()) {
            context.getString(R.string.phone_call_from_zalrezo)
        } else {
            // The whole formatted code string is bolded and then placed between the two fixed
            // parts as: part one, space, bold code, space, part two.
            val boldedSparePartsCode = context.getString(R.string.phone_call_from_zalrezo_spare_parts_code, sparePartsCode).let { text ->
                SpannableStringBuilder(text).apply { setBold(0, text.length) }
            }

            SpannableStringBuilder(context.getString(R.string.phone_call_from_zalrezo_spare_parts_number_one))
                .append(" ")
                .append(boldedSparePartsCode)
                .append(" ")
                .append(context.getString(R.string.phone_call_from_zalrezo_spare_parts_number_two))
        }
    }

    private fun trackPhoneClick(
        tracker: AnalyticsTracker,
        analyticsData: PhoneFeatureApi.AnalyticsData,
        phone: String
    ) = with(tracker) {
        // Mirrors the SHOW tracking in showPhoneForAdvert, but with CLICK type and the tapped
        // number as telephone.
        track(
            PhoneVerticalCategoryEvent(
                eventType = PhoneVerticalCategoryEvent.EventType.CLICK,
                advert = analyticsData.analyticsAdvert
            )
        )
        track(
            PhoneEvent(
                eventType = PhoneEvent.EventType.CLICK,
                analyticsAdvert = analyticsData.analyticsAdvert,
                phoneSource = analyticsData.source,
                searchId = analyticsData.searchUid,
                telephone = phone,
                rudderMap = analyticsData.rudderMap,
                rudderOrigin = RudderOrigin.ofLabel(analyticsData.origin, analyticsData.originListName)
            )
        )
        trackPhoneEvent(
            tracker = this,
            analyticsAdvert = analyticsData.analyticsAdvert,
            eventType = PhoneEvent.EventType.CLICK
        )
    }

    private fun trackTelephone(
        tracker: AnalyticsTracker,
        proUserData: PhoneFeatureApi.ProUserData,
        telephone: String
    ) {
        // Pro-user clicks send only this one event, carrying the number and the VAT number.
        tracker.track(PhoneTelephoneEvent(telephone = telephone, vatNumber = proUserData.vatNumber))
    }

    private fun trackPhoneEvent(tracker: AnalyticsTracker, analyticsAdvert: AnalyticsAdvert, eventType: PhoneEvent.EventType) {
        // Events split by parent id: 1000 gets the RE events, 25000 gets none, and any other id
        // gets the GE events; each event goes out as both AdvertEvent and AdvertRudderEvent.
        when (analyticsAdvert.parentId) {
            1000L -> when (eventType) {
                PhoneEvent.EventType.SHOW -> {
                    // Example: a SHOW for a company advert with parent id 1000 that passes all
                    // three checks sends RE_buy_minsk_kv_show_phone, then the agent event, then
                    // RE_show_phone twice, four events in all.
                    if (analyticsAdvert.isCategory1010() && analyticsAdvert.isRegion7() && analyticsAdvert.type == AnalyticsAdvert.Type.SELL) {
                        tracker.track(AdvertEvent("RE_buy_minsk_kv_show_phone", analyticsAdvert))
                        if (analyticsAdvert.isCompanyAdvert) {
                            tracker.track(AdvertEvent("RE_buy_minsk_kv_show_phone_agent", analyticsAdvert))
                        }
                    }
                    tracker.track(AdvertEvent("RE_show_phone", analyticsAdvert))
                    tracker.track(AdvertRudderEvent("RE_show_phone", analyticsAdvert))
                }
                PhoneEvent.EventType.CLICK -> {
                    tracker.track(AdvertEvent("RE_clc_tel", analyticsAdvert))
                    tracker.track(AdvertRudderEvent("RE_clc_tel", analyticsAdvert))
                }
            }
            25000L -> Unit
            else -> {
                when (eventType) {
                    PhoneEvent.EventType.SHOW -> {
                        tracker.track(AdvertEvent("GE_phones_shown", analyticsAdvert))
                        tracker.track(AdvertRudderEvent("GE_phones_shown", analyticsAdvert))
                    }
                    PhoneEvent.EventType.CLICK -> {
                        tracker.track(AdvertEvent("GE_phone_clicked", analyticsAdvert))
                        tracker.track(AdvertRudderEvent("GE_phone_clicked", analyticsAdvert))
                    }
                }
            }
        }
    }
}
