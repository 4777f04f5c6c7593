/*
 * Declares a component that a Factory builds from MainFeatureDependencies and that injects members
 * into MainActivity and AppNewsBottomSheet.
 */
package app.main

import app.news.AppNewsBottomSheet
import by.zalrezo.main.ui.MainActivity

abstract class MainComponent {

    /**
     * create must be called first, since both inject methods exist only on the MainComponent it
     * returns.
     */
    interface Factory {
        fun create(mainFeatureDependencies: MainFeatureDependencies): MainComponent
    }

    abstract fun inject(mainActivity: MainActivity)

    abstract fun injectAppNewsBottomSheet(appNewsBottomSheet: AppNewsBottomSheet)
}
