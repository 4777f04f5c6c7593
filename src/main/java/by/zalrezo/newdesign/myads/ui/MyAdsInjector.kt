/*
 * Gives a fragment its my-ads component, taken from a hosting MyAdsActivity when it holds one,
 * else built from dependencies looked up for the fragment.
 */
package by.zalrezo.newdesign.myads.ui

import androidx.fragment.app.Fragment
import app.myads.di2.MyAdsComponent as DaggerMyAdsComponent
import app.myads.di2.MyAdsComponent2 as MyAdsComponent
import app.myads.di2.MyAdsFeatureDependencies
import app.di4.fragmentDependencies

val Fragment.injector: MyAdsComponent
    get() {
        val activity = (activity as? MyAdsActivity)?.feature
        if (activity != null) return activity

        // Not cached: each such access builds a new component.
        return DaggerMyAdsComponent.factory().create(
            fragmentDependencies().get(MyAdsFeatureDependencies::class.java) as MyAdsFeatureDependencies
        )
    }
