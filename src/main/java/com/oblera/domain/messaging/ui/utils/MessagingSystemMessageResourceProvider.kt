/*
 * Resolves the backgrounds, text styles and image color for a system message by its sub type, each
 * returned as a resource id.
 */
package com.oblera.domain.messaging.ui.utils

interface MessagingSystemMessageResourceProvider {

    fun getLinearLayoutBackgroundDrawable(subType: String): Int

    fun getHeaderStyle(subType: String): Int

    fun getTextStyle(subType: String): Int

    fun getSubTextStyle(subType: String): Int

    fun getLinkBackgroundDrawable(subType: String): Int

    fun getLinkStyle(subType: String): Int

    fun getImageColor(subType: String): Int

}
