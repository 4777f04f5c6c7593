package banners

import by.zalrezo.re.banner.provider.UserInfoProvider
import filterparams.FilterParametersSource
import targeting.ApplyButtonModelBase

/**
 * The listing banners' targeting: the user's values from [settings] and the current search
 * filter's values from [targeting]. Both are read again at every ad request, so a changed filter
 * is seen by the next banner load.
 */
class BannerParams(
    private val settings: UserInfoProvider,
    private val targeting: FilterParametersSource,
) : ApplyButtonModelBase {

    override fun userPuids(): ApplyButtonModelBase.UserPuids = object : ApplyButtonModelBase.UserPuids {
        override val age: String? get() = settings.age
        override val gender: String? get() = settings.gender
    }

    /**
     * The search query and the labels of the chosen category path (parent category, category,
     * brand, type; empty ones already dropped) as context tags.
     */
    override fun contextPuids(): ApplyButtonModelBase.ContextPuids = object : ApplyButtonModelBase.ContextPuids {
        override fun contextQuery(): String? = targeting.query
        override fun contextTags(): List<String> = targeting.categoryPath
    }

    /**
     * AdFox puids under the keys of the listing's ad requests: category, subcategory, region, area,
     * account type and "category:subcategory:type value". A fresh map, so callers may add to it.
     */
    override fun parameters(): MutableMap<String, String> = mutableMapOf(
        "adf_puid16" to targeting.category.toString(),
        "adf_puid17" to targeting.subcategory.toString(),
        "adf_puid30" to targeting.region,
        // FilterParameters reads the area parameter (Filters.AreaHackConfig.areaHack) under this name.
        "adf_puid31" to targeting.sortOrder,
        "adf_puid32" to settings.accountType,
        "adf_puid35" to "${targeting.category}:${targeting.subcategory}:${targeting.parameterString}",
    )
}
