package app.compat

import app.platform.AbstractSeededSdkCompat
import app.random.PlatformRandom
import kotlin.random.Random
import kotlin.time.c_2

/**
 * Picks the random and time implementations by the running Android API level.
 */
open class SdkCompat : AbstractSeededSdkCompat() {

  object SdkVersion {
    /**
     * `android.os.Build.VERSION.SDK_INT` read by reflection; `null` when it can't be read or is
     * not positive.
     */
    @JvmField
    val sdkInt: Int? =
      try {
        // The nested class is looked up by its binary name with "$", and reflection avoids a
        // compile-time Android dependency.
        val cls = Class.forName("android.os.Build\$VERSION")
        val field = cls.getField("SDK_INT")
        (field.get(null) as? Int)?.takeIf { it > 0 }
      } catch (_: Throwable) {
        null
      }
  }

  /**
   * Falls back to `true` when the API level is unknown.
   */
  fun isSdkAtLeast(required: Int): Boolean {
    val sdkInt = SdkVersion.sdkInt
    // An unknown level counts as new enough, so on a plain JVM both the random and time choices
    // take their newest branch.
    return sdkInt == null || sdkInt >= required
  }

  override fun defaultRandom(): Random {
    // At API 34 and above PlatformRandom is used. Below that the seeded default from the
    // superclass is kept.
    return if (isSdkAtLeast(34)) PlatformRandom() else super.defaultRandom()
  }

  override fun defaultTimeProvider(): c_2 {
    return if (isSdkAtLeast(26))
      ClockTimeSource()
    else
      MonotonicTimeSource()
  }

  class ClockTimeSource : c_2

  class MonotonicTimeSource : c_2
}
