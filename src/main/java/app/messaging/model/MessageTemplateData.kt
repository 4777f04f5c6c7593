/*
 * Pairs a message template's integer id with its text.
 */
package app.messaging.model

data class MessageTemplateData(val id: Int, val text: String) {
}
