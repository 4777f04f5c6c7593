/*
 * Encodes a Compose SpanStyle into an Android Parcel and exports it as Base64, the inverse of
 * ParcelReader. writeSpanStyle writes a one-byte tag followed by the value for each field that is
 * set, and skips unspecified or null fields. One parcel collects every write, and toBase64 exports
 * all of it. reset must therefore run between styles so that each string holds a single style.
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
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

internal class ParcelWriter {

    /**
     * A var so that reset can replace it with a fresh parcel.
     */
    private var parcel: Parcel = Parcel.obtain()

    fun writeInt(value: Int) {
        parcel.writeInt(value)
    }

    fun writeFloat(value: Float) {
        parcel.writeFloat(value)
    }

    fun writeTextUnit(textUnit: TextUnit) {
        // Type codes are 0 for Unspecified, 1 for Em and 2 for Sp; readTextUnit maps them back the
        // same way.
        var type = 0

        // An unspecified unit is written as type 0 without a value
        if (textUnit.type != TextUnitType.Unspecified) {
            when {
                textUnit.type == TextUnitType.Em -> type = 1 // CHECKSTYLE.SUPPRESS: MagicNumber
                textUnit.type == TextUnitType.Sp -> type = 2
            }
        }
        writeByte(type.toByte())

        // The float is skipped for Unspecified, so that case costs only the type byte and the
        // reader reads no value after type 0.
        if (textUnit.type != TextUnitType.Unspecified) {
            writeFloat(textUnit.value)
        }
    }

    fun writeFontWeight(value: FontWeight) {
        writeInt(value.weight)
    }

    fun writeFontStyle(value: FontStyle) {
        // Writes 1 only for Italic; Normal and any other style write 0, which reads back as
        // Normal.
        val isItalic = value != FontStyle.Normal && value == FontStyle.Italic
        writeByte((if (isItalic) 1 else 0).toByte())
    }

    fun writeFontSynthesis(value: FontSynthesis) {
        // Codes are None 0, All 1, Weight 2 and Style 3, and anything else falls back to 0.
        val byteVal = when {
            value != FontSynthesis.None -> {
                when {
                    value == FontSynthesis.All -> 1 // CHECKSTYLE.SUPPRESS: MagicNumber
                    value == FontSynthesis.Weight -> 2
                    value == FontSynthesis.Style -> 3
                    else -> 0
                }
            }
            else -> 0
        }

        writeByte(byteVal.toByte())
    }

    fun writeTextGeometricTransform(value: TextGeometricTransform) {
        writeFloat(value.scaleX)
        writeFloat(value.skewX)
    }

    fun writeLong(uLong: ULong) {
        // Parcel has no unsigned long, so the bits pass through toLong unchanged; readColor
        // reverses this with toULong.
        parcel.writeLong(uLong.toLong())
    }

    fun writeColor(color: Color) {
        writeLong(color.value)
    }

    fun writeString(value: String) {
        parcel.writeString(value)
    }

    fun writeByte(byte: Byte) {
        parcel.writeByte(byte)
    }

    fun writeBaselineShift(value: Float) {
        writeFloat(value)
    }

    fun writeShadow(shadow: Shadow) {
        // Writes colour, x, y and then blur, the same order that readShadow reads.
        writeColor(shadow.color)
        shadow.offset.run {
            writeFloat(x)
            writeFloat(y)
        }
        writeFloat(shadow.blurRadius)
    }

    fun writeTextDecoration(value: TextDecoration) {
        // Only the mask is stored, and the reader rebuilds underline and line-through from its
        // bits.
        writeInt(value.mask)
    }

    fun writeSpanStyle(value: SpanStyle) {
        // Tags 1 to 12 must match the branches in ParcelReader.readSpanStyle, so a new field needs
        // the same new tag on both sides. The reader accepts the tags in any order.
        if (value.color != Color.Unspecified) {
            writeByte(1)
            writeColor(value.color)
        }

        if (value.fontSize != TextUnit.Unspecified) {
            writeByte(2)
            writeTextUnit(value.fontSize)
        }

        value.fontWeight?.let { fontWeight ->
            writeByte(3)
            writeFontWeight(fontWeight)
        }

        value.fontStyle?.let { fontStyle ->
            writeByte(4)
            writeFontStyle(fontStyle)
        }

        value.fontSynthesis?.let { fontSynthesis ->
            writeByte(5)
            writeFontSynthesis(fontSynthesis)
        }

        value.fontFeatureSettings?.let { fontFeatureSettings ->
            writeByte(6)
            writeString(fontFeatureSettings)
        }

        if (value.letterSpacing != TextUnit.Unspecified) {
            writeByte(7)
            writeTextUnit(value.letterSpacing)
        }

        // Only the multiplier is stored, and tag 8 reads it back into a BaselineShift.
        value.baselineShift?.multiplier?.let { baselineShift ->
            writeByte(8)
            writeBaselineShift(baselineShift)
        }

        value.textGeometricTransform?.let { textGeometricTransform ->
            writeByte(9)
            writeTextGeometricTransform(textGeometricTransform)
        }

        if (value.background != Color.Unspecified) {
            writeByte(10)
            writeColor(value.background)
        }

        value.textDecoration?.let { textDecoration ->
            writeByte(11)
            writeTextDecoration(textDecoration)
        }

        value.shadow?.let { shadow ->
            writeByte(12)
            writeShadow(shadow)
        }
    }

    /**
     * Exports every write since the parcel was obtained, so without reset earlier styles come
     * first in the output.
     */
    fun toBase64(): String = Base64.encodeToString(parcel.marshall(), Base64.DEFAULT)

    fun reset() {
        // A recycled parcel goes back to the pool and must not be touched again; the new one
        // starts empty.
        parcel.recycle()
        parcel = Parcel.obtain()
    }

}
