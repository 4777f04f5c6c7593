/*
 * Snackbar extensions tint the bar's view with a status color, turn its message text white, then
 * show it and return the same Snackbar so calls can chain. Each one goes through colorize, which
 * sets the background before the text color.
 */
package com.oblera.android.rocket.northstarui

import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar

class SnackbarExtensions

fun Snackbar.showError(): Snackbar {
    view.colorize(R.color.northstarStatusError)
    show()
    return this
}

fun Snackbar.showWarning(): Snackbar {
    view.colorize(R.color.northstarStatusAlert)
    show()
    return this
}

fun Snackbar.showSuccess(): Snackbar {
    view.colorize(R.color.northstarStatusValid)
    show()
    return this
}

private fun View.colorize(@ColorRes colorRes:Int) {
    setupBackgroundColor(colorRes)
    setupWhiteMessageColor()
}

private fun View.setupBackgroundColor(@ColorRes colorRes: Int){
    setBackgroundColor(ContextCompat.getColor(context, colorRes))
}

private fun View.setupWhiteMessageColor(){
    // Finds the message TextView by the Material library's snackbar_text id inside the Snackbar's
    // own view.
    this.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).setTextColor(ContextCompat.getColor(context,
        R.color.northstarWhite
    ))
}
