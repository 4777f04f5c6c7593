package app.banner.data

import com.yandex.mobile.ads.nativeads.NativeAd

/**
 * One item of a banner slider: a native ad of the loaded slider, or no ad for a placeholder shown
 * until the slider loads. Not a data class: placeholders are distinct items (their hash codes are
 * the carousel's model ids).
 */
class SliderData(val item: NativeAd? = null)
