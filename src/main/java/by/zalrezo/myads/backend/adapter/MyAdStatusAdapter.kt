package by.zalrezo.myads.backend.adapter

import android.annotation.SuppressLint

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import myadsmodel.MyAdStatus

internal class MyAdStatusAdapter {
    @FromJson
    @SuppressLint("DefaultLocale")
    fun fromJson(value: String): MyAdStatus = MyAdStatus.valueOf(value.toUpperCase())

    @ToJson
    @SuppressLint("DefaultLocale")
    fun toJson(value: MyAdStatus): String = value.toString().toLowerCase()
}
