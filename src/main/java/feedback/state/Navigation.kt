/*
 * Sealed set of navigation events; ImagesSelected, Idle and CountChanged compare by identity,
 * while Finish and OpenMyReviews compare by value.
 */
package feedback.state

import android.net.Uri

sealed class Navigation {
    data object Finish : Navigation()
    data class OpenMyReviews(val userId: String) : Navigation()
    class ImagesSelected(val selected: Int, val images: List<Uri>) : Navigation()
    class Idle : Navigation()
    class CountChanged(val count: Int) : Navigation()
}
