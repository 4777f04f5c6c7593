package by.zalrezo.re.banner.utils

/**
 * Declaration order sets each ordinal, so reordering changes ordinal() and values().
 */
enum class BannerType {
    NATIVE, NATIVE_SLIDER, NATIVE_BIG, INTERSCROLLER, BANNER, BANNER_300_250
}
