package by.zalrezo.profile

import android.app.Activity
import android.content.Intent
import androidx.test.platform.app.InstrumentationRegistry
import by.zalrezo.app.ProgramRun
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** What the profile part's job tests do beyond ProgramRun: screens coming back to the front, taken-off starts. */
object ProfileRun {

    /** The next activity [activity] starts, taken off the started list (so the next call sees the one after). */
    fun started(activity: Activity): Intent? =
        ProgramRun.nextStartedActivity(activity)?.let { shadowOf(activity).nextStartedActivity }

    /** [activity] comes back to the front, as when the screen it opened closes: it pauses and resumes. */
    fun backTo(activity: Activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity)
        ReflectionHelpers.callInstanceMethod<Any>(
            Activity::class.java, activity, "performResume",
            ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, false),
            ReflectionHelpers.ClassParameter.from(String::class.java, "back"),
        )
    }
}
