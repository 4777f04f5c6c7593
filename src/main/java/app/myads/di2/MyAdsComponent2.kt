/*
 * Declares member-injection entry points for the my-ads screens and their bottom sheet. A
 * component is built through the nested Factory from a single MyAdsFeatureDependencies instance.
 */
package app.myads.di2

import by.zalrezo.newdesign.myads.ui.MyAdsActivity
import by.zalrezo.newdesign.myads.internal.ui.MyAdsContainerFragment
import by.zalrezo.newdesign.myads.ui.ads.MyAdsFragment
import by.zalrezo.newdesign.myads.ui.promote.PromoteBottomSheet

interface MyAdsComponent2 {
    fun injectActivity(activity: MyAdsActivity)

    fun injectCyneZo(sheet: PromoteBottomSheet)

    fun injectContainerFragment(container: MyAdsContainerFragment)

    fun injectFragment(fragment: MyAdsFragment)

    fun interface Factory {
        fun create(dependencies: MyAdsFeatureDependencies): MyAdsComponent2
    }
}
