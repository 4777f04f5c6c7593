/*
 * Defines the settings a messaging notification uses (icons, colors, text resource ids, channel
 * details, sound, priority) as an abstract value type with an abstract Builder. builder() returns
 * the concrete builder already filled with defaults, so callers set only what differs and then
 * call build(). Two helpers derive channel information from the stored id and name, telling
 * whether both were supplied and giving a non-null id.
 */
package com.oblera.domain.messaging.ui.notification;

import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.oblera.domain.messaging.ui.R;
import com.oblera.domain.messaging.utils.MessagingExtensionsKt;
import com.oblera.domain.messaging.utils.ObjectsUtilsKt;

public abstract class MessagingNotificationResourceProvider {
    /**
     * Sentinel 0 for an unset value. It is the default for both icons, the channel color, the
     * lights color and, below API 24, the channel importance.
     */
    public static final int NOT_PROVIDED = 0;


    /**
     * Every required property gets a default here, so build() on the result succeeds right away.
     * Channel name, id, sound and audio attributes are left unset and so stay null, and later
     * setter calls replace any of these defaults.
     */
    public static Builder builder() {
        return new AutoValue_MessagingNotificationResourceProvider.Builder()
                .setNotificationLargeIcon(NOT_PROVIDED)
                .setNotificationSmallIcon(NOT_PROVIDED)
                .setNotificationInlineReplyHint(R.string.mc_default_notification_inline_reply_hint)
                .setNotificationColor(R.color.mc_push_notification_color)
                .setLightsColor(R.color.mc_push_notification_lights_color)
                .setVibrationChannelEnable(true)
                .setLightsChannelEnable(true)
                .setNotificationChannelColor(NOT_PROVIDED)
                .setNotificationChannelImportance(Build.VERSION.SDK_INT >=
                        Build.VERSION_CODES.N ?
                        NotificationManager.IMPORTANCE_DEFAULT :
                        NOT_PROVIDED)
                .setNotificationDefaultTitle(R.string.mc_default_notification_title)
                .setNotificationFailedMessage(R.string.mc_notification_failed_message)
                .setNotificationIdErrorSuffix(R.string.mc_notification_id_error_suffix)
                .setNotificationErrorContent(R.string.mc_direct_reply_error)
                .setNotificationPriority(NotificationCompat.PRIORITY_HIGH)
                .setLightsColor(NOT_PROVIDED)
                ;
    }

    /**
     * True only when MessagingExtensionsKt.isNotEmpty accepts both the channel id and the channel
     * name; either one alone gives false.
     */
    public boolean hasChannel(){
        return MessagingExtensionsKt.isNotEmpty(getNotificationChannelId())
                && MessagingExtensionsKt.isNotEmpty(getNotificationChannelName());
    }

    /**
     * Returns the stored channel id, passed through requireNonNull, when isNotEmpty accepts it,
     * and an empty string otherwise.
     */
    public String getNotNullNotificationChannelId() {
        return MessagingExtensionsKt.isNotEmpty(getNotificationChannelId())
                ? ObjectsUtilsKt.requireNonNull(getNotificationChannelId()) : "";
    }

    public abstract int getNotificationLargeIcon();
    public abstract int getNotificationSmallIcon();
    public abstract int getNotificationInlineReplyHint();
    public abstract String getNotificationChannelName();
    public abstract String getNotificationChannelId();
    public abstract int getNotificationColor();
    public abstract int getNotificationChannelColor();
    public abstract boolean getVibrationChannelEnable();
    public abstract boolean getLightsChannelEnable();
    public abstract int getLightsColor();
    public abstract int getNotificationChannelImportance();
    public abstract Uri getNotificationChannelSound();
    public abstract AudioAttributes getNotificationChannelAudioAttributes();
    public abstract int getNotificationDefaultTitle();
    public abstract int getNotificationFailedMessage();
    public abstract int getNotificationIdErrorSuffix();
    public abstract int getNotificationErrorContent();
    public abstract int getNotificationPriority();

    /**
     * Setters match the getters one for one and return the Builder for chaining; build() produces
     * the immutable provider.
     */
    public static abstract class Builder {
        public abstract Builder setNotificationLargeIcon(int value);
        public abstract Builder setNotificationSmallIcon(int value);
        public abstract Builder setNotificationInlineReplyHint(int value);
        public abstract Builder setNotificationChannelName(String notificationChannelName);
        public abstract Builder setNotificationChannelId(String notificationChannelId);
        public abstract Builder setNotificationColor(int value);
        public abstract Builder setNotificationChannelColor(int value);
        public abstract Builder setVibrationChannelEnable(boolean vibrationChannelEnable);
        public abstract Builder setLightsChannelEnable(boolean lightsChannelEnable);
        public abstract Builder setLightsColor(int lightsColor);
        public abstract Builder setNotificationChannelImportance(int notificationChannelImportance);
        public abstract Builder setNotificationChannelSound(Uri notificationChannelSound);
        public abstract Builder setNotificationChannelAudioAttributes(AudioAttributes notificationChannelAudioAttributes);
        public abstract Builder setNotificationDefaultTitle(int value);
        public abstract Builder setNotificationFailedMessage(int value);
        public abstract Builder setNotificationIdErrorSuffix(int value);
        public abstract Builder setNotificationErrorContent(int value);
        public abstract Builder setNotificationPriority(int value);
        public abstract MessagingNotificationResourceProvider build();
    }
}
