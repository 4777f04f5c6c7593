package by.zalrezo.newdesign.myads.ui

import androidx.fragment.app.Fragment
import by.zalrezo.newdesign.myads.di.DaggerMyAdsComponent
import by.zalrezo.newdesign.myads.di.MyAdsComponent
import by.zalrezo.newdesign.myads.di.MyAdsFeatureDependencies
import app.di4.fragmentDependencies

/**
 * Prefers the component held by the hosting MyAdsActivity, so fragments share one graph; any other
 * host builds a fresh component on every access.
 */
val Fragment.injector: MyAdsComponent
    get() {
        val activity = (activity as? MyAdsActivity)?.feature
        if (activity != null) return activity

        return DaggerMyAdsComponent.factory().create(
            fragmentDependencies().get(MyAdsFeatureDependencies::class.java) as MyAdsFeatureDependencies
        )
    }
