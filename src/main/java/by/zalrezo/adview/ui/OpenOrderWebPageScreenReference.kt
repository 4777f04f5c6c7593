/*
 * A callable object bound to an AdViewFragment, which forwards each Event<String> it receives to
 * that fragment's openOrderWebPageScreen and carries the method's name and signature as reference
 * metadata.
 */
package by.zalrezo.adview.ui

import by.zalrezo.core.android.arch.Resource as Event
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OpenOrderWebPageScreenReference(
    receiver: AdViewFragment,
) : FunctionReferenceImpl(
    1,
    receiver,
    AdViewFragment::class.java,
    "openOrderWebPageScreen",
    "openOrderWebPageScreen(Lby/zalrezo/core/android/arch/Event;)V",
    0,
),
    Function1<Event<String>, Unit> {
    override fun invoke(value: Event<String>) {
        (receiver as AdViewFragment).openOrderWebPageScreen(value)
    }
}
