/*
 * Internal interface that gives implementers access to an AdUnit and an AdRepository.
 */
package app.ads.banner

internal interface ComponentProvider {
    val adUnit: AdUnit
    val adRepository: AdRepository
}
