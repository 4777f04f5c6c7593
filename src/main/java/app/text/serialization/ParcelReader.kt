/*
 * Decodes a Base64 string into an Android Parcel and reads Compose text styling back from it in
 * the format ParcelWriter produces. readSpanStyle is the entry point: it reads a one-byte tag,
 * then the value that tag names, and fills a SpanStyleBuilder until the data runs out. Every read
 * advances the single parcel's position, so reads must follow the order of the writes exactly.
 */
package app.text.serialization

import android.os.Parcel
import android.util.Base64
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

internal class ParcelReader(string: String) {

    private val parcel: Parcel = Parcel.obtain().apply {
        val bytes = Base64.decode(string, Base64.DEFAULT)
        unmarshall(bytes, 0, bytes.size)
        // unmarshall leaves the position at the end of the data, so resetting it to 0 lets reading
        // start at the first tag.
        setDataPosition(0)
    }

    fun readInt(): Int = parcel.readInt()

    fun readFloat(): Float = parcel.readFloat()

    fun readTextUnit(): TextUnit {
        // Type byte 1 is Em and 2 is Sp; 0 or any other value means Unspecified.
        val type = when (readByte()) {
            1.toByte() -> TextUnitType.Em
            2.toByte() -> TextUnitType.Sp
            else -> TextUnitType.Unspecified
        }

        // No float follows an Unspecified type, matching the writer. Reading one here would shift
        // every later field.
        return if (type == TextUnitType.Unspecified) TextUnit.Unspecified else TextUnit(
            value = readFloat(),
            type = type
        )
    }

    fun readFontWeight(): FontWeight = FontWeight(readInt())

    /**
     * Only 1 means Italic; 0 and any unknown byte fall back to Normal.
     */
    fun readFontStyle(): FontStyle = when (readByte()) {
        0.toByte() -> FontStyle.Normal
        1.toByte() -> FontStyle.Italic
        else -> FontStyle.Normal
    }

    /**
     * Codes mirror ParcelWriter.writeFontSynthesis, and unknown bytes decode as None.
     */
    fun readFontSynthesis(): FontSynthesis = when (readByte()) {
        0.toByte() -> FontSynthesis.None
        1.toByte() -> FontSynthesis.All
        2.toByte() -> FontSynthesis.Weight
        3.toByte() -> FontSynthesis.Style
        else -> FontSynthesis.None
    }

    fun readTextGeometricTransform(): TextGeometricTransform = TextGeometricTransform(
        scaleX = readFloat(),
        skewX = readFloat()
    )

    /**
     * Reads x and then y, the order that writeShadow uses.
     */
    fun readLongOffset(): Offset {
        val x = readFloat()
        val y = readFloat()

        return Offset(x, y)
    }

    /**
     * The colour is stored as one signed long and reinterpreted bit for bit as the ULong that
     * Color packs.
     */
    fun readColor(): Color = Color(parcel.readLong().toULong())

    /**
     * Argument order fixes the read order: colour, offset and then blur radius, which is 8 + 4 + 4
     * + 4 = 20 bytes.
     */
    fun readShadow(): Shadow = Shadow(
        readColor(),
        readLongOffset(),
        readFloat()
    )

    fun readString(): String? = parcel.readString()

    fun readByte(): Byte = parcel.readByte()

    fun readFloatUnit(): BaselineShift = BaselineShift(readFloat())

    fun available(): Int = parcel.dataAvail()

    fun readTextDecoration(): TextDecoration {
        // The mask may hold the underline bit, the line-through bit or both
        val mask = readInt()
        // Each flag is tested on its own, so a mask with both bits set gives the combined
        // decoration, a mask with neither gives None, and other bits are ignored.
        val hasUnderline = mask and TextDecoration.Underline.mask != 0
        val hasLineThrough = mask and TextDecoration.LineThrough.mask != 0
        return when {
            hasUnderline && hasLineThrough -> TextDecoration.combine(
                listOf(
                    TextDecoration.Underline,
                    TextDecoration.LineThrough
                )
            )
            hasUnderline -> TextDecoration.Underline
            hasLineThrough -> TextDecoration.LineThrough
            else -> TextDecoration.None
        }
    }

    fun readSpanStyle(): SpanStyle {
        val builder = SpanStyleBuilder()

        // Stops when at most one byte remains, so a lone trailing byte is never read as a tag.
        while (parcel.dataAvail() > 1) {
            // A tag with no branch, such as 0 or 13, reads no value, and the next byte is taken as
            // the next tag.
            when (readByte()) {
                1.toByte() -> {
                    // Each size check breaks out of the while loop, not just the when, so a
                    // truncated value ends decoding and keeps the fields read so far. The
                    // thresholds are 8 for a long colour, 5 for a type byte plus a float, 4 for an
                    // int or float, and 20 for a shadow.
                    if (available() < 8) break
                    builder.color = readColor()
                }
                2.toByte() -> {
                    if (available() < 5) break
                    builder.fontSize = readTextUnit()
                }
                3.toByte() -> {
                    if (available() < 4) break
                    builder.fontWeight = readFontWeight()
                }
                4.toByte() -> {
                    if (available() < 1) break
                    builder.fontStyle = readFontStyle()
                }
                5.toByte() -> {
                    if (available() < 1) break
                    builder.fontSynthesis = readFontSynthesis()
                }
                6.toByte() -> {
                    // Tag 6 is read without a size check, unlike the other tags.
                    builder.fontFeatureSettings = readString()
                }
                7.toByte() -> {
                    if (available() < 5) break
                    builder.letterSpacing = readTextUnit()
                }
                8.toByte() -> {
                    if (available() < 4) break
                    builder.baselineShift = readFloatUnit()
                }
                9.toByte() -> {
                    if (available() < 8) break
                    builder.textGeometricTransform = readTextGeometricTransform()
                }
                10.toByte() -> {
                    if (available() < 8) break
                    builder.background = readColor()
                }
                11.toByte() -> {
                    if (available() < 4) break
                    builder.textDecoration = readTextDecoration()
                }
                12.toByte() -> {
                    if (available() < 20) break
                    builder.shadow = readShadow()
                }
            }
        }
        return builder.build()
    }

}
