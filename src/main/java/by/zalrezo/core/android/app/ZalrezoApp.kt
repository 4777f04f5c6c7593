package by.zalrezo.core.android.app

/**
 * The application as the rest of the app sees it: whether any of its screens is visible now.
 * ZalrezoApplication implements it; FlexibleUpdateService asks it before showing its dialog.
 */
interface ZalrezoApp {
    fun isForeground(): Boolean
}
