/*
 * Maps a click source screen to the analytics activation source. Three screens map to matching
 * values; a null receiver or any other screen yields null.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import by.zalrezo.analytics.rudder.events.entity.RudderObject

internal fun ClickSourceScreen?.toActivationSource(): RudderObject.ActivationSource? = when (this) {
    ClickSourceScreen.MY_ADS -> RudderObject.ActivationSource.MY_ADS
    ClickSourceScreen.AD_MANAGEMENT_POPUP -> RudderObject.ActivationSource.AD_MANAGEMENT_POPUP
    ClickSourceScreen.ACTIVATION_MESSAGE_POPUP -> RudderObject.ActivationSource.ACTIVATION_MESSAGE_POPUP
    else -> null
}
