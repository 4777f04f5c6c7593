// Stand-in for the RudderStack Android SDK (not served by any registry): only the members this project calls (under the minified names its copied callers use). Sends nothing.
package com.rudderstack.rudderjsonadapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** Captures the type argument of an anonymous subclass, e.g. object : RudderTypeAdapter<List<String>>() {}. */
abstract class RudderTypeAdapter<T> {
    val type: Type? = (javaClass.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.firstOrNull()
}
