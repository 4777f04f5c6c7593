/*
 * Holds the string keys used to pass values through Bundles and Intents across the messaging
 * screens.
 */
package com.oblera.domain.messaging.ui.utils

private const val PACKAGE = "com.oblera.domain.messaging.getUi.utils"

/**
 * Keys built from PACKAGE share its prefix, while the keys below without it are plain literals
 * used as they stand.
 */
const val KEY_NOTIFICATION = "$PACKAGE.key_notification"
const val DIRECT_REPLY_PRESENTER_LIST = "$PACKAGE.direct_reply_presenter_list"
const val CONVERSATION_ID = "CONVERSATION_ID"
const val SUBJECT = "CONVERSATION_SUBJECT"
const val PARTNER_ID = "PARTNER_ID"
const val PARTNER_NAME = "PARTNER_USERNAME"
const val PARTNER_PROFILE_PICTURE_URL = "PARTNER_PROFILE_PICTURE_URL"
const val INTEGRATION_NAME = "INTEGRATION_NAME"
const val INTEGRATION_DISPLAY_NAME = "INTEGRATION_DISPLAY_NAME"
const val INTEGRATION_FLOW_URL = "INTEGRATION_FLOW_URL"
const val INTEGRATION_CALLBACK_URL = "INTEGRATION_CALLBACK_URL"
const val BULK_CONVERSATION_DELETE_ALL_SELECTED = "BULK_CONVERSATION_DELETE_ALL_SELECTED"
const val CREATE_CONVERSATION_DATA = "CREATE_CONVERSATION_DATA"
const val ATTACHMENT_PROVIDER_PREVIEW_REQUEST_CODE = "ATTACHMENT_PROVIDER_PREVIEW_REQUEST_CODE"
const val ATTACHMENT_PREVIEW_DATA_INTENT = "ATTACHMENT_PREVIEW_DATA_INTENT"
const val ENTER_TO_CONVERSATION = "ENTER_TO_CONVERSATION"
const val CONVERSATION_EXTRA_TRACKING_DATA = "CONVERSATION_EXTRA_TRACKING_DATA"
const val LOCATION_DATA = "LOCATION_DATA"
/**
 * showOkDialog writes these three keys and MessagingDialogFragment.onCreate reads them, so both
 * sides stay in step through these constants. The title may be stored as null.
 */
const val DIALOG_FRAGMENT_TITLE = "DIALOG_FRAGMENT_TITLE"
const val DIALOG_FRAGMENT_MESSAGE = "DIALOG_FRAGMENT_MESSAGE"
const val DIALOG_FRAGMENT_BUTTON_TEXT = "DIALOG_FRAGMENT_BUTTON_TEXT"


const val KEY_NOTIFICATION_LIST = "$PACKAGE.key_notification"
/**
 * These two are action strings rather than extra keys, and both are built on the PACKAGE prefix.
 */
const val REPLY_ACTION = "$PACKAGE.ReplyAction"
const val DISMISS_ACTION = "$PACKAGE.DismissAction"
