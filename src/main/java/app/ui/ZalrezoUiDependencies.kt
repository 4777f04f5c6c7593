package app.ui

import challenge.ChallengeStore

/**
 * What the shared web view / custom tab screens (WebViewFragment, CustomTabFragment) take from the
 * app graph: the session their pages are opened with.
 */
interface ZalrezoUiDependencies {
    fun zalrezoSession(): ChallengeStore
}
