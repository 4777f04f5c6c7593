package by.zalrezo.analytics.mindbox.entities

import bf0.l0_2
import java.io.IOException
import java.lang.reflect.Constructor
import kc0.h_2 as JsonAdapter
import kc0.m_2
import kc0.s_2
import kc0.v_2 as Moshi
import lc0.c_2

/**
 * Adapter for PushNotificationClickEvent: "messageUniqueKey" is required and non-null, while
 * "buttonUniqueKey" is optional and may be null.
 */
class PushNotificationClickEventJsonAdapter(moshi: Moshi) : JsonAdapter<PushNotificationClickEvent>() {
    private val options = m_2.a_2.a("messageUniqueKey", "buttonUniqueKey")

    private val stringAdapter: JsonAdapter<String> = moshi.f(String::class.java, l0_2.b(), "messageId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.f(String::class.java, l0_2.b(), "buttonId")

    override fun toString(): String {
        val sb = StringBuilder("GeneratedJsonAdapter(").apply {
            append("PushNotificationClickEvent")
            append(')')
        }
        return sb.toString()
    }

    override fun fromJson(reader: m_2): PushNotificationClickEvent {
        reader.d()
        var messageId: String? = null
        var buttonId: String? = null
        // Only buttonId has a default, so only bit 1 is tracked; messageId has no bit because it
        // has no default.
        var mask0 = -1
        while (reader.h()) {
            when (reader.M(options)) {
                -1 -> {
                    reader.W()
                    reader.X()
                }
                0 -> {
                    // An explicit JSON null for messageUniqueKey fails immediately instead of
                    // being treated as absent.
                    messageId =
                        stringAdapter.fromJson(reader)
                        ?: throw c_2.u(
                            "messageId",
                            "messageUniqueKey",
                            reader,
                        )
                }
                1 -> {
                    buttonId = nullableStringAdapter.fromJson(reader)
                    // 0xfffffffd clears bit 1: -1 becomes -3, marking buttonUniqueKey as present
                    // even when its value is null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.f()
        // -3 means buttonUniqueKey was seen, so no default is needed; a missing messageUniqueKey
        // still throws in either branch.
        if (mask0 == -3) {
            return PushNotificationClickEvent(
                messageId = messageId ?: throw c_2.m("messageId", "messageUniqueKey", reader),
                buttonId = buttonId,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PushNotificationClickEvent> = this.constructorRef ?:
                PushNotificationClickEvent::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    c_2.c,
                ).also {
                    // The constructor is cached in a volatile field so later decodes that omit
                    // buttonUniqueKey skip the reflection lookup.
                    this.constructorRef = it
                }
            // Absent properties: the synthetic constructor fills in defaults according to the mask.
            return localConstructor.newInstance(
                messageId ?: throw c_2.m("messageId", "messageUniqueKey", reader),
                buttonId,
                mask0,
                null,
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<PushNotificationClickEvent>? = null

    @Throws(IOException::class)
    override fun toJson(writer: s_2, value: PushNotificationClickEvent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.d()
        writer.n("messageUniqueKey")
        stringAdapter.toJson(writer, value.messageId)
        // buttonUniqueKey is always written, as null for a plain notification click, so the key is
        // never dropped.
        writer.n("buttonUniqueKey")
        nullableStringAdapter.toJson(writer, value.buttonId)
        writer.g()
    }
}
