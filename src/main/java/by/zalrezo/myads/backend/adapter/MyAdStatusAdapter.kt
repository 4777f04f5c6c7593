/*
 * Moshi adapter that writes MyAdStatus as a lowercase string and reads a string by uppercasing it
 * to match the enum name.
 */
package by.zalrezo.myads.backend.adapter

import android.annotation.SuppressLint

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import by.zalrezo.myadsapi.backend.model.MyAdStatus

internal class MyAdStatusAdapter {
    @FromJson
    @SuppressLint("DefaultLocale")
    fun fromJson(value: String): MyAdStatus = MyAdStatus.valueOf(value.uppercase())

    @ToJson
    @SuppressLint("DefaultLocale")
    fun toJson(value: MyAdStatus): String = value.toString().lowercase()
}
