/*
 * Models a parsed incoming push as its id, receiving account, type and full raw data map, with
 * value equality over all four fields. The nested NotificationSettings parser builds one from a
 * raw key-value payload and returns null when a required key is absent or the type is unknown.
 */
package by.zalrezo.pushnotifications.data.entity

class ZalrezoNotification(
    val notificationID: String,
    val receiverID: String,
    val type: ZalrezoNotificationType,
    val data: Map<String, String>,
) {

    companion object ZalrezoNotificationCompanion

    fun getDataValue(key: String): String? {
        return data[key]
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZalrezoNotification) return false

        if (notificationID != other.notificationID) return false
        if (receiverID != other.receiverID) return false
        if (type != other.type) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = notificationID.hashCode()
        result = 31 * result + receiverID.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "ZalrezoNotification(notificationID=$notificationID" +
            ", receiverID=$receiverID" +
            ", type=$type" +
            ", data=$data" +
            ")"
    }

    class NotificationSettings {
        fun parse(data: Map<String, String>): ZalrezoNotification? {
            // The keys notification_id, account_id and notification_type are all required, and the
            // whole raw map, including them, is kept as data.
            val id = data["notification_id"] ?: return null
            val receiver = data["account_id"] ?: return null
            // Type matching ignores case, so "messaging" becomes MESSAGING.
            val type = data["notification_type"]?.let { ZalrezoNotificationType.parse(it) } ?: return null
            return ZalrezoNotification(id, receiver, type, data)
        }
    }
}
