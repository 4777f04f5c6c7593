/*
 * Maps each image role to a fixed drawable resource from this module, and the ad and attachment
 * placeholders share one image.
 */
package com.oblera.domain.messaging.ui.utils

import com.oblera.domain.messaging.ui.R

/**
 * This class is a default instance [MessagingImageResourceProvider].
 * @see MessagingImageResourceProvider
 */
open class DefaultMessagingImageResourceProvider : MessagingImageResourceProvider {

    override fun getPlaceHolderAd(): Int = R.drawable.no_image

    override fun getPlaceHolderAttachment(): Int = R.drawable.no_image

    /**
     * The fallback reuses the notification logo drawable rather than a separate attachment image.
     */
    override fun getFallbackAttachment(): Int = R.drawable.ic_stat_notificacion_logosm

    override fun getBrokenAttachment(): Int = R.drawable.mc_broken_image

    override fun getDownloadAttachment(): Int = R.drawable.mc_download

    override fun getPlaceHolderAvatar(): Int = R.drawable.no_avatar

    /**
     * The "In" role gets the white variant and the "Out" role the plain one.
     */
    override fun getAttachmentIn(): Int = R.drawable.attach_white

    override fun getAttachmentOut(): Int = R.drawable.attach

    override fun getUserBlockedImage(): Int = R.drawable.ic_block_white_24dp

}
