/*
 * Writes a Boolean as int 1 or 0; reading treats only 1 as true.
 */
package by.zalrezo.core.android.ktx

import android.os.Parcel

fun Parcel.readBoolean(): Boolean {
    return this.readInt() == 1
}

fun Parcel.writeBoolean(value: Boolean) {
    this.writeInt(if (value) 1 else 0)
}
