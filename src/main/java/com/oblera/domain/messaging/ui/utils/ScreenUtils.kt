/*
 * Null-tolerant Context and Activity extensions that read the tablet flag, orientation and screen
 * size from resources, and show or hide the soft keyboard.
 */
package com.oblera.domain.messaging.ui.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.oblera.domain.messaging.ui.R

/**
 * A null receiver or missing resources yields false rather than null.
 */
fun Context?.isTablet(): Boolean = this?.resources?.getBoolean(R.bool.isTablet) ?: false

fun Context?.isPortrait(): Boolean =
    this?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT

fun Context?.convertDpToPixels(dp: Float): Int? = this?.resources?.displayMetrics?.let {
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, it).toInt()
}

/**
 * Multiplication happens before integer division, so 50 percent of 1920 pixels is 50*1920/100 =
 * 960; a null receiver yields null.
 */
fun Context?.getDeviceHeightPercentageInPixels(percentage: Int): Int? =
    this?.resources?.displayMetrics?.let { percentage * it.heightPixels / 100 }

fun Context?.getDeviceWidthPercentageInPixels(percentage: Int): Int? =
    this?.resources?.displayMetrics?.let { percentage * it.widthPixels / 100 }

/**
 * The window token comes from the focused view, so with no focused view the token passed is null.
 */
fun Activity?.hideKeyboard(): Boolean? =
    (this?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(
            this?.currentFocus?.windowToken, 0)

fun Activity?.showKeyboard(view: View): Boolean? =
        (this?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(view,
                InputMethodManager.SHOW_IMPLICIT)
