/*
 * Turns a list of native ads into Epoxy models, all vertical or all horizontal. setup stores the
 * list and the orientation and then asks for a rebuild. buildModels reads these two fields and
 * adds one model per ad.
 */
package by.zalrezo.re.banner.ui

import com.airbnb.epoxy.EpoxyController
import com.yandex.mobile.ads.nativeads.NativeAd

import sliderads.SliderAdModel_
import sliderads.SliderVerticalAdModel_

class SliderAdsController : EpoxyController() {
    private var isVertical: Boolean = false

    private var items: List<NativeAd> = emptyList()

    override fun buildModels() {
        items.forEach { ad ->
            if (isVertical) {
                SliderVerticalAdModel_().apply {
                    // Each model's id comes from the ad object's hashCode, so the same ad instance
                    // keeps the same id across rebuilds.
                    id(ad.hashCode())
                    data(ad)
                }.also(::add)
            } else {
                SliderAdModel_().apply {
                    id(ad.hashCode())
                    data(ad)
                }.also(::add)
            }
        }
    }

    /**
     * Both fields are set before requestModelBuild, so the rebuild it starts sees the new list and
     * orientation together.
     */
    fun setup(items: List<NativeAd>, isVertical: Boolean) {
        this.isVertical = isVertical
        this.items = items
        requestModelBuild()
    }
}
