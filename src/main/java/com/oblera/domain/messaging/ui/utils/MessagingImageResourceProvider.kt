package com.oblera.domain.messaging.ui.utils

/**
 * This class is used as provider of the images that messaging uses.
 */
interface MessagingImageResourceProvider {

    /**
     * Each getter returns a drawable resource id.
     */
    fun getPlaceHolderAd(): Int

    fun getPlaceHolderAttachment(): Int

    fun getFallbackAttachment(): Int

    fun getBrokenAttachment(): Int

    fun getDownloadAttachment(): Int

    fun getPlaceHolderAvatar(): Int

    fun getAttachmentIn(): Int

    fun getAttachmentOut(): Int

    fun getUserBlockedImage(): Int

}
