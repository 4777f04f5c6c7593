/*
 * Keeps the exact, case-sensitive "message-template" type and maps every other value to "other".
 */
package com.oblera.domain.messaging.repositories.mapper

class MessageTemplateTypeApiMapper {
    fun execute(messageTemplateTypeApiResult: String): String {
        return if (messageTemplateTypeApiResult == "message-template")
            "message-template"
        else
            "other"
    }
}
