/*
 * MIME type string that changeContentTypeToJpeg assigns to an attachment's contentType.
 */
@file:JvmName("AttachmentModelKt")

package com.fenlelia.messaging.core.conversation.data.datasource.dao.model

@Suppress("ConstPropertyName")
const val CONTENT_MIME_TYPE_IMAGE_JPG = "image/jpg"
