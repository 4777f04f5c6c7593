/*
 * Adds ATParams setters that skip the call entirely when the value is null or empty.
 */
package by.zalrezo.analytics.extensions

import by.zalrezo.analytics.xiti.XitiTag

import com.at.ATParams

fun ATParams.setCustomCriteria(key: XitiTag.Key, value: String?) {
    if (!value.isNullOrEmpty()) {
        setCustomCritera(key.value, value)
    }
}

fun ATParams.putValue(key: String, value: String?) {
    if (!value.isNullOrEmpty()) {
        put(key, value)
    }
}
