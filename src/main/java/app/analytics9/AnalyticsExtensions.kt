/*
 * Carries AnalyticsData through Intent extras and Fragment arguments as a serializable HashMap
 * under one fixed key, and rebuilds it on the reading side. Readers return null when the key is
 * missing, the value is not a map, or the map is empty.
 */
package app.analytics9

import android.content.Intent
import androidx.fragment.app.Fragment

fun Intent.getAnalyticsData(): AnalyticsData? {
  // Even if the extra is present, a non-map or empty value still gives null.
  return if (extras?.containsKey("KEY_ANALYTICS_DATA") == true) {
    ((getSerializableExtra("KEY_ANALYTICS_DATA") as? HashMap<*, *>)
        ?.takeIf { it.isNotEmpty() }
        ?.let { ((it as HashMap<String, String>).entries) }
        ?.let { data ->
          AnalyticsData.Builder().apply { data.forEach { put(it.key, it.value) } }.build()
        })
  } else {
    null
  }
}

fun Fragment.getAnalyticsData(): AnalyticsData? {
  return ((arguments?.getSerializable("KEY_ANALYTICS_DATA") as? HashMap<*, *>)
      ?.takeIf { it.isNotEmpty() }
      ?.let { ((it as HashMap<String, String>).entries) }
      ?.let { data ->
        AnalyticsData.Builder().apply { data.forEach { put(it.key, it.value) } }.build()
      })
}

inline fun Intent.withAnalytics(func: (AnalyticsData.Builder) -> Unit): Intent {
  val builder = AnalyticsData.Builder()
  func(builder)
  val data = builder.build()
  // The map is copied into a HashMap so that the Serializable overload of putExtra stores it.
  putExtra("KEY_ANALYTICS_DATA", hashMapOf<String, String>().apply { putAll(data.data) })
  return this
}

fun Intent.putAnalyticsData(data: AnalyticsData?): Intent {
  if (data == null) {
    return this
  }

  return putExtra("KEY_ANALYTICS_DATA", hashMapOf<String, String>().apply { putAll(data.data) })
}

// Only existing arguments receive the data; a fragment without arguments keeps none.
fun Fragment.attachAnalytics(intent: Intent): Fragment {
  intent.getAnalyticsData()?.let {
    arguments = arguments
        ?.apply { putSerializable("KEY_ANALYTICS_DATA", hashMapOf<String, String>().apply { putAll(it.data) }) }
  }
  return this
}

inline fun Fragment.withAnalytics(func: (AnalyticsData.Builder) -> Unit): Fragment =
    apply {
      val builder = AnalyticsData.Builder()
      func(builder)

      val data = builder.build()
      // When the fragment has no arguments, the data that was built is thrown away and the
      // fragment is returned unchanged.
      arguments?.apply { putSerializable("KEY_ANALYTICS_DATA", hashMapOf<String, String>().apply { putAll(data.data) }) }
    }
