/*
 * Lists the attachment kinds used in backend responses and maps each database attachment type to
 * the constant of the same name.
 */
package by.zalrezo.messaging.base.backend.entity

import by.zalrezo.messaging.base.database.entities.AttachmentEntity

enum class AttachmentTypeResponse {
  IMAGE, DOCUMENT, UNKNOWN;

  companion object {
    /**
     * The when has an expression body and so must cover every AttachmentEntity.Type constant;
     * adding a new one there will not compile until it is mapped here.
     */
    fun fromEntityType(type: AttachmentEntity.Type) =
        when(type) {
          AttachmentEntity.Type.IMAGE -> IMAGE
          AttachmentEntity.Type.DOCUMENT -> DOCUMENT
          AttachmentEntity.Type.UNKNOWN -> UNKNOWN
        }
  }

  /**
   * Returns the lowercase constant name; for example, IMAGE gives "image".
   */
  override fun toString() = super.toString().lowercase()
}
