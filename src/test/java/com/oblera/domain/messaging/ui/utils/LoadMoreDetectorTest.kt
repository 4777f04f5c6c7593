/*
 * Checks with Robolectric that LoadMoreDetector, built over a layout manager stubbed to sit at the
 * list's end, calls its listener on both of two onScrolled calls.
 */
package com.oblera.domain.messaging.ui.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoadMoreDetectorTest {

    // A listener that finishes loading at once (a cached page) is asked again on the next scroll
    // to the end.
    @Test
    fun loadingStoppedInsideOnLoadMoreLetsTheNextScrollLoadMore() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Fixed counts: the first visible item 10 plus 5 children reaches item 15 of 15, the end
        // of the list, on every scroll.
        val atTheEnd = object : LinearLayoutManager(context) {
            override fun getChildCount() = 5
            override fun getItemCount() = 15
            override fun findFirstVisibleItemPosition() = 10
        }
        var calls = 0
        // lateinit lets the listener lambda reach the detector that create returns, so it can call
        // stopLoading from inside the callback.
        lateinit var detector: LoadMoreDetector
        detector = LoadMoreDetector.create(atTheEnd) {
            calls++
            detector.stopLoading()
        }

        detector.onScrolled(RecyclerView(context), 0, 10)
        detector.onScrolled(RecyclerView(context), 0, 10)
        assertEquals(2, calls)
    }
}
