package com.oblera.domain.messaging.database

import attachment.AttachmentDao
import conversation.ConversationDao
import header.HeaderDao
import k1.q0_2
import partner.PartnerDao

/**
 * Each abstract accessor hands out the DAO for one stored entity type.
 */
abstract class MessagingDatabase : q0_2() {

    abstract fun conversationDao(): ConversationDao

    abstract fun attachmentDao(): AttachmentDao

    abstract fun partnerDao(): PartnerDao

    abstract fun headerDao(): HeaderDao

}
