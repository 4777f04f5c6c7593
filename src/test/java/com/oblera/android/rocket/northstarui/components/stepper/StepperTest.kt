/*
 * Checks how Stepper builds steps from a PagerAdapter. The steps are the children of the ViewGroup
 * at the stepper's child index 1, one per page the adapter counts. Setting the same three-page
 * adapter twice must leave three steps, and an adapter of zero pages must leave none. Both
 * adapters override only getCount and isViewFromObject.
 */
package com.oblera.android.rocket.northstarui.components.stepper

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.PagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StepperTest {

    // Giving the stepper a new adapter shows that adapter's steps once each, not after the old ones.
    @Test
    fun aSecondAdapterShowsItsStepsOnce() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(),
            by.zalrezo.resources.R.style.Theme_Zalrezo)
        val stepper = Stepper(context)
        val adapter = object : PagerAdapter() {
            override fun getCount() = 3
            override fun isViewFromObject(view: View, item: Any) = view === item
        }

        stepper.setPagerAdapter(adapter)
        // The second call uses the same adapter; if the first call's steps were kept, the count
        // would be 3 + 3 = 6.
        stepper.setPagerAdapter(adapter)

        assertEquals(3, (stepper.getChildAt(1) as ViewGroup).childCount)
    }

    // An adapter with no pages gives a stepper with no steps.
    @Test
    fun anEmptyAdapterShowsNoSteps() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(),
            by.zalrezo.resources.R.style.Theme_Zalrezo)
        val stepper = Stepper(context)

        stepper.setPagerAdapter(object : PagerAdapter() {
            override fun getCount() = 0
            override fun isViewFromObject(view: View, item: Any) = view === item
        })

        assertEquals(0, (stepper.getChildAt(1) as ViewGroup).childCount)
    }
}
