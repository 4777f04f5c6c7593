package by.zalrezo.core.android.arch

/**
 * The view model factory built from a Dagger map of view model providers; the same class as
 * [ZalrezoViewModelProvider], under the name the feature modules use.
 */
typealias ViewModelFactory = ZalrezoViewModelProvider
