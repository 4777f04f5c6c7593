package by.zalrezo.analytics.mindbox.entities

import bf0.l0_2
import java.io.IOException
import kc0.h_2 as JsonAdapter
import kc0.m_2
import kc0.s_2
import kc0.v_2 as Moshi
import lc0.c_2

/**
 * Adapter for PushNotificationEvent; "click" is required, and there is no default, so no mask or
 * reflective constructor is needed.
 */
class PushNotificationEventJsonAdapter(moshi: Moshi) : JsonAdapter<PushNotificationEvent>() {
    private val options = m_2.a_2.a("click")

    private val pushNotificationClickEventAdapter: JsonAdapter<PushNotificationClickEvent> =
        moshi.f(PushNotificationClickEvent::class.java, l0_2.b(), "click")

    override fun toString(): String {
        val sb = StringBuilder("GeneratedJsonAdapter(").apply {
            append("PushNotificationEvent")
            append(')')
        }
        return sb.toString()
    }

    override fun fromJson(reader: m_2): PushNotificationEvent {
        reader.d()
        var click: PushNotificationClickEvent? = null
        while (reader.h()) {
            when (reader.M(options)) {
                -1 -> {
                    reader.W()
                    reader.X()
                }
                // A JSON null for "click" throws right here, and an absent "click" throws after
                // the object ends, so a parsed event always has a click.
                0 -> click =
                    pushNotificationClickEventAdapter.fromJson(reader)
                        ?: throw c_2.u(
                            "click",
                            "click",
                            reader,
                        )
            }
        }
        reader.f()
        return PushNotificationEvent(
            click = click ?: throw c_2.m("click", "click", reader),
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: s_2, value: PushNotificationEvent?) {
        // A null top-level value is rejected; callers must use nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.d()
        writer.n("click")
        pushNotificationClickEventAdapter.toJson(writer, value.click)
        writer.g()
    }
}
