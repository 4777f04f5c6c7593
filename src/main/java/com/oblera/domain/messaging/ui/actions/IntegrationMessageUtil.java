/*
 * Contract for pulling integration content out of a message: its integration name, header, text,
 * subtext, link URL and label, and image. Every method may return null, so callers must check each
 * value.
 */
package com.oblera.domain.messaging.ui.actions;

import android.support.annotation.Nullable;

import com.oblera.domain.messaging.model.message.Message;

public interface IntegrationMessageUtil {
    @Nullable
    String extractIntegrationName(Message message);

    @Nullable
    String extractHeader(Message message);

    @Nullable
    String extractText(Message message);

    @Nullable
    String extractSubText(Message message);

    @Nullable
    String extractLinkUrl(Message message);

    @Nullable
    String extractLinkLabel(Message message);

    @Nullable
    String extractImage(Message message);
}
