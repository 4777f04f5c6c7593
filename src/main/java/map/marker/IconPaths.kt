/*
 * Builds a crown outline on a 15-unit grid scaled to the given width and height and shifted by the
 * offsets. Five straight segments form the three points, two cubic curves round the lower corners,
 * and the path is closed. The marker providers fill it with their text paint.
 */
package map.marker

import android.graphics.Path

internal fun crownPath(
    width: Int,
    height: Int,
    offsetX: Float,
    offsetY: Float
): Path = Path().apply {
    // The points span x from 0 to 14 and y from 0 to 10 of the grid, so the crown uses 14/15 of
    // the width and 2/3 of the height. With a 48px width, stepX is 3.2 and the right point sits at
    // 44.8px.
    val stepX = width / 15f
    val stepY = height / 15f

    moveTo(
        (0f * stepX) + offsetX,
        (0.833333f * stepY) + offsetY
    )

    lineTo(
        (4.27778f * stepX) + offsetX,
        (5f * stepY) + offsetY
    )

    lineTo(
        (7f * stepX) + offsetX,
        (0f * stepY) + offsetY
    )

    lineTo(
        (9.72222f * stepX) + offsetX,
        (5f * stepY) + offsetY
    )

    lineTo(
        (14f * stepX) + offsetX,
        (0.833333f * stepY) + offsetY
    )

    cubicTo(
        (12.5161f * stepX) + offsetX,
        (9.57779f * stepY) + offsetY,
        (12.0162f * stepX) + offsetX,
        (10f * stepY) + offsetY,
        (11.4309f * stepX) + offsetX,
        (10f * stepY) + offsetY
    )

    lineTo(
        (2.56908f * stepX) + offsetX,
        (10f * stepY) + offsetY
    )

    cubicTo(
        (1.9838f * stepX) + offsetX,
        (10f * stepY) + offsetY,
        (1.48391f * stepX) + offsetX,
        (9.57779f * stepY) + offsetY,
        (1.38599f * stepX) + offsetX,
        (9.00077f * stepY) + offsetY
    )

    lineTo(
        (0f * stepX) + offsetX,
        (0.833333f * stepY) + offsetY
    )

    close()
}
