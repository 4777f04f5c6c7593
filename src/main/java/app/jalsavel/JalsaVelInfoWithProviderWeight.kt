/*
 * Pairs a JalsaVelInfo with an integer provider weight in one value.
 */
package app.jalsavel

import com.vk.jalsavel.JalsaVelInfo

data class JalsaVelInfoWithProviderWeight(
    val info: JalsaVelInfo,
    val providerWeight: Int
)
