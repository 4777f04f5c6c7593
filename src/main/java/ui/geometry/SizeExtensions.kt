/*
 * Packs width into the high bits and height into the low bits of a Size, then derives its center
 * and bounding rect.
 */
package ui.geometry

import androidx.compose.ui.geometry.Offset

fun size(width: Float, height: Float) =
    Size(width.toRawBits().toLong() shl 32 or (height.toRawBits().toLong() and 0xFFFFFFFF))

fun Size.center(): Offset = Offset(width / 2f, height / 2f)

fun Size.toRect(): Rect2 = Rect2(Offset.Zero, this)
