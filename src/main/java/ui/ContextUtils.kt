/*
 * Gives the screen size in pixels from display metrics, and a finishing check that is false for
 * any non-Activity context.
 */
package ui

import android.app.Activity
import android.content.Context
import android.graphics.Point

val Context.screenSize get() = Point(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)

fun Context.isActivityFinishing() = this is Activity && isFinishing
