package app.splash.di

import by.zalrezo.splash.ui.SplashScreenActivity

/**
 * The splash graph, built by SplashComponent from the app graph's SplashDependencies.
 */
interface SplashComponentApi {

    fun inject(activity: SplashScreenActivity)

    interface SplashComponentBuilder {
        fun build(component: SplashDependencies): SplashComponentApi
    }
}
