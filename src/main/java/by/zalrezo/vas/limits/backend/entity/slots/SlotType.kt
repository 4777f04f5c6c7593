/*
 * Lists the two slot kinds, each mapped by @Json to a lowercase JSON name.
 */
package by.zalrezo.vas.limits.backend.entity.slots

import android.annotation.SuppressLint
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = false)
enum class SlotType {
    @Json(name = "paid") PAID,
    @Json(name = "free") FREE;

    /**
     * Lowercasing the constant name gives PAID as paid, the same spelling as its JSON name;
     * Locale.ROOT keeps the result the same whatever the device locale is.
     */
    @SuppressLint("DefaultLocale")
    override fun toString() = super.toString().lowercase(Locale.ROOT)
}
