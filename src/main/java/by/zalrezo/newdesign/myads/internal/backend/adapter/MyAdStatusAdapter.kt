/*
 * Moshi adapter for MyAdStatus. It reads by upper-casing the JSON text and calling valueOf, so
 * unknown names throw IllegalArgumentException. It writes the value's toString in lower case.
 */
package by.zalrezo.newdesign.myads.internal.backend.adapter

import by.zalrezo.myadsapi.backend.model.MyAdStatus
import android.annotation.SuppressLint
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

@StabilityInferred(parameters = 0)
internal class MyAdStatusAdapter {

    @FromJson
    @SuppressLint("DefaultLocale")
    fun fromJson(value: String): MyAdStatus = MyAdStatus.valueOf(value.uppercase())

    @ToJson
    @SuppressLint("DefaultLocale")
    fun toJson(value: MyAdStatus): String = value.toString().lowercase()
}
