/*
 * Supplies the stored push token, which may be null, and extra subscription parameters.
 */
package by.zalrezo.pushnotifications.data

interface NotificationsLocalSource {

    suspend fun getToken(): String?

    suspend fun getParams(): Map<String, Any?>
}
