/*
 * Null-tolerant accessors that each read one prolong text in the current app locale, which is
 * looked up again on every call. Each yields null when the response or any field on its path is
 * null.
 */
package se.alvotia.belarus.prolong.model

import by.zalrezo.re.core.kotlin.extensions.getValue
import by.zalrezo.re.core.locale.AppLocale

fun ProlongTextResponse?.safeGetTitle(): String? {
    return this?.prolongAd?.popup?.getValue(AppLocale.get())
}

fun ProlongTextResponse?.safeGetBody(): String? {
    return this?.prolongAd?.text?.getValue(AppLocale.get())
}

fun ProlongTextResponse?.safeGetPos(): String? {
    return this?.prolongAd?.ok?.getValue(AppLocale.get())
}

fun ProlongTextResponse?.safeGetMoreInfo(): String? {
    return this?.prolongAd?.more?.getValue(AppLocale.get())
}

fun ProlongTextResponse?.safeGetLink(): String? {
    return this?.prolongAd?.link
}
