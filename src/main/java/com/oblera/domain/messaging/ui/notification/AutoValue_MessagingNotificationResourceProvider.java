/*
 * Immutable holder for the messaging notification settings. It has eighteen final fields, set once
 * through a private constructor and exposed by getters that override the abstract provider. The
 * nested Builder collects values in nullable boxed fields. Its build() checks that the fourteen
 * primitive-typed properties were set before it calls the constructor, so instances only come from
 * the builder. equals, hashCode and toString each cover every field, so two providers with the
 * same settings compare equal and hash alike.
 */
package com.oblera.domain.messaging.ui.notification;

import android.media.AudioAttributes;
import android.net.Uri;

/**
 * Package-private and final, so code outside the package reaches it only as
 * MessagingNotificationResourceProvider through builder(); the getters only return fields and
 * compute nothing.
 */
final class AutoValue_MessagingNotificationResourceProvider extends MessagingNotificationResourceProvider {

  /**
   * Icon fields hold whatever the builder received; builder() defaults both to NOT_PROVIDED (0).
   */
  private final int notificationLargeIcon;

  private final int notificationSmallIcon;

  private final int notificationInlineReplyHint;

  /**
   * Channel name and id are the only String fields; build() never requires them, so either may be
   * null, and equals, hashCode and toString treat null as an ordinary value.
   */
  private final String notificationChannelName;

  private final String notificationChannelId;

  /**
   * Defaults to the resource id R.color.mc_push_notification_color when built through builder(),
   * unless a caller overrides it.
   */
  private final int notificationColor;

  private final int notificationChannelColor;

  /**
   * Stored as a primitive boolean; the builder's Boolean is known to be non-null by the time it
   * reaches here, because build() rejects an unset value.
   */
  private final boolean vibrationChannelEnable;

  private final boolean lightsChannelEnable;

  private final int lightsColor;

  /**
   * builder() defaults this to NotificationManager.IMPORTANCE_DEFAULT on API 24 and later,
   * otherwise to 0.
   */
  private final int notificationChannelImportance;

  /**
   * Sound and audio attributes are optional: builder() sets neither and build() does not check
   * them, so they stay null unless a caller supplies them.
   */
  private final Uri notificationChannelSound;

  private final AudioAttributes notificationChannelAudioAttributes;

  /**
   * The title, failed-message, id-error-suffix and error-content fields default to string resource
   * ids from R when built through builder().
   */
  private final int notificationDefaultTitle;

  private final int notificationFailedMessage;

  private final int notificationIdErrorSuffix;

  private final int notificationErrorContent;

  /**
   * Defaults to NotificationCompat.PRIORITY_HIGH through builder().
   */
  private final int notificationPriority;

  /**
   * Private, so Builder.build() is its only caller. Parameters must stay in the same order the
   * builder passes them: many neighbouring parameters are int, so a swap would still compile and
   * quietly mix up values.
   */
  private AutoValue_MessagingNotificationResourceProvider(
      int notificationLargeIcon,
      int notificationSmallIcon,
      int notificationInlineReplyHint,
      String notificationChannelName,
      String notificationChannelId,
      int notificationColor,
      int notificationChannelColor,
      boolean vibrationChannelEnable,
      boolean lightsChannelEnable,
      int lightsColor,
      int notificationChannelImportance,
      Uri notificationChannelSound,
      AudioAttributes notificationChannelAudioAttributes,
      int notificationDefaultTitle,
      int notificationFailedMessage,
      int notificationIdErrorSuffix,
      int notificationErrorContent,
      int notificationPriority) {
    this.notificationLargeIcon = notificationLargeIcon;
    this.notificationSmallIcon = notificationSmallIcon;
    this.notificationInlineReplyHint = notificationInlineReplyHint;
    this.notificationChannelName = notificationChannelName;
    this.notificationChannelId = notificationChannelId;
    this.notificationColor = notificationColor;
    this.notificationChannelColor = notificationChannelColor;
    this.vibrationChannelEnable = vibrationChannelEnable;
    this.lightsChannelEnable = lightsChannelEnable;
    this.lightsColor = lightsColor;
    this.notificationChannelImportance = notificationChannelImportance;
    this.notificationChannelSound = notificationChannelSound;
    this.notificationChannelAudioAttributes = notificationChannelAudioAttributes;
    this.notificationDefaultTitle = notificationDefaultTitle;
    this.notificationFailedMessage = notificationFailedMessage;
    this.notificationIdErrorSuffix = notificationIdErrorSuffix;
    this.notificationErrorContent = notificationErrorContent;
    this.notificationPriority = notificationPriority;
  }

  /**
   * Getters return the stored fields directly with no fallback, so a NOT_PROVIDED value comes back
   * as 0.
   */
  @Override
  public int getNotificationLargeIcon() {
    return notificationLargeIcon;
  }

  @Override
  public int getNotificationSmallIcon() {
    return notificationSmallIcon;
  }

  @Override
  public int getNotificationInlineReplyHint() {
    return notificationInlineReplyHint;
  }

  @Override
  public String getNotificationChannelName() {
    return notificationChannelName;
  }

  @Override
  public String getNotificationChannelId() {
    return notificationChannelId;
  }

  @Override
  public int getNotificationColor() {
    return notificationColor;
  }

  @Override
  public int getNotificationChannelColor() {
    return notificationChannelColor;
  }

  @Override
  public boolean getVibrationChannelEnable() {
    return vibrationChannelEnable;
  }

  @Override
  public boolean getLightsChannelEnable() {
    return lightsChannelEnable;
  }

  @Override
  public int getLightsColor() {
    return lightsColor;
  }

  @Override
  public int getNotificationChannelImportance() {
    return notificationChannelImportance;
  }

  @Override
  public Uri getNotificationChannelSound() {
    return notificationChannelSound;
  }

  @Override
  public AudioAttributes getNotificationChannelAudioAttributes() {
    return notificationChannelAudioAttributes;
  }

  @Override
  public int getNotificationDefaultTitle() {
    return notificationDefaultTitle;
  }

  @Override
  public int getNotificationFailedMessage() {
    return notificationFailedMessage;
  }

  @Override
  public int getNotificationIdErrorSuffix() {
    return notificationIdErrorSuffix;
  }

  @Override
  public int getNotificationErrorContent() {
    return notificationErrorContent;
  }

  @Override
  public int getNotificationPriority() {
    return notificationPriority;
  }

  /**
   * Lists all eighteen fields by name, with null references printed as the text null; the prefix
   * uses the abstract type's name.
   */
  @Override
  public String toString() {
    return "MessagingNotificationResourceProvider{"
         + "notificationLargeIcon=" + notificationLargeIcon + ", "
         + "notificationSmallIcon=" + notificationSmallIcon + ", "
         + "notificationInlineReplyHint=" + notificationInlineReplyHint + ", "
         + "notificationChannelName=" + notificationChannelName + ", "
         + "notificationChannelId=" + notificationChannelId + ", "
         + "notificationColor=" + notificationColor + ", "
         + "notificationChannelColor=" + notificationChannelColor + ", "
         + "vibrationChannelEnable=" + vibrationChannelEnable + ", "
         + "lightsChannelEnable=" + lightsChannelEnable + ", "
         + "lightsColor=" + lightsColor + ", "
         + "notificationChannelImportance=" + notificationChannelImportance + ", "
         + "notificationChannelSound=" + notificationChannelSound + ", "
         + "notificationChannelAudioAttributes=" + notificationChannelAudioAttributes + ", "
         + "notificationDefaultTitle=" + notificationDefaultTitle + ", "
         + "notificationFailedMessage=" + notificationFailedMessage + ", "
         + "notificationIdErrorSuffix=" + notificationIdErrorSuffix + ", "
         + "notificationErrorContent=" + notificationErrorContent + ", "
         + "notificationPriority=" + notificationPriority
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // Identity check first, which skips the field-by-field comparison.
    if (o == this) {
      return true;
    }
    // Accepts any MessagingNotificationResourceProvider, not only this class, and reads the other
    // side through its getters, so another subclass with equal values also compares equal.
    if (o instanceof MessagingNotificationResourceProvider) {
      MessagingNotificationResourceProvider that = (MessagingNotificationResourceProvider) o;
      // Primitives compare with ==. The four reference fields (channel name, channel id, sound,
      // audio attributes) use a null-safe check: both null counts as equal, otherwise this side's
      // equals decides.
      return (this.notificationLargeIcon == that.getNotificationLargeIcon())
           && (this.notificationSmallIcon == that.getNotificationSmallIcon())
           && (this.notificationInlineReplyHint == that.getNotificationInlineReplyHint())
           && (this.notificationChannelName == null ? that.getNotificationChannelName() == null : this.notificationChannelName.equals(that.getNotificationChannelName()))
           && (this.notificationChannelId == null ? that.getNotificationChannelId() == null : this.notificationChannelId.equals(that.getNotificationChannelId()))
           && (this.notificationColor == that.getNotificationColor())
           && (this.notificationChannelColor == that.getNotificationChannelColor())
           && (this.vibrationChannelEnable == that.getVibrationChannelEnable())
           && (this.lightsChannelEnable == that.getLightsChannelEnable())
           && (this.lightsColor == that.getLightsColor())
           && (this.notificationChannelImportance == that.getNotificationChannelImportance())
           && (this.notificationChannelSound == null ? that.getNotificationChannelSound() == null : this.notificationChannelSound.equals(that.getNotificationChannelSound()))
           && (this.notificationChannelAudioAttributes == null ? that.getNotificationChannelAudioAttributes() == null : this.notificationChannelAudioAttributes.equals(that.getNotificationChannelAudioAttributes()))
           && (this.notificationDefaultTitle == that.getNotificationDefaultTitle())
           && (this.notificationFailedMessage == that.getNotificationFailedMessage())
           && (this.notificationIdErrorSuffix == that.getNotificationIdErrorSuffix())
           && (this.notificationErrorContent == that.getNotificationErrorContent())
           && (this.notificationPriority == that.getNotificationPriority());
    }
    // Null and unrelated types end here, since instanceof is false for null.
    return false;
  }

  /**
   * Must stay in step with equals: a field added to one needs the same handling in the other, or
   * equal providers could hash differently.
   */
  @Override
  public int hashCode() {
    // Starts at 1 and, for each field, multiplies by 1000003 and then XORs in the field's hash,
    // letting int overflow wrap. For example, after the first field with a large icon of 0 the
    // value is 1 * 1000003 ^ 0 = 1000003.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= notificationLargeIcon;
    h$ *= 1000003;
    h$ ^= notificationSmallIcon;
    h$ *= 1000003;
    h$ ^= notificationInlineReplyHint;
    h$ *= 1000003;
    // A null reference field contributes 0, which matches the rule in equals that null equals
    // null.
    h$ ^= (notificationChannelName == null) ? 0 : notificationChannelName.hashCode();
    h$ *= 1000003;
    h$ ^= (notificationChannelId == null) ? 0 : notificationChannelId.hashCode();
    h$ *= 1000003;
    h$ ^= notificationColor;
    h$ *= 1000003;
    h$ ^= notificationChannelColor;
    h$ *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h$ ^= vibrationChannelEnable ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= lightsChannelEnable ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= lightsColor;
    h$ *= 1000003;
    h$ ^= notificationChannelImportance;
    h$ *= 1000003;
    h$ ^= (notificationChannelSound == null) ? 0 : notificationChannelSound.hashCode();
    h$ *= 1000003;
    h$ ^= (notificationChannelAudioAttributes == null) ? 0 : notificationChannelAudioAttributes.hashCode();
    h$ *= 1000003;
    h$ ^= notificationDefaultTitle;
    h$ *= 1000003;
    h$ ^= notificationFailedMessage;
    h$ *= 1000003;
    h$ ^= notificationIdErrorSuffix;
    h$ *= 1000003;
    h$ ^= notificationErrorContent;
    h$ *= 1000003;
    h$ ^= notificationPriority;
    return h$;
  }

  /**
   * Each setter stores its argument and returns this for chaining; a later call to the same setter
   * replaces the earlier value, which is how callers override the defaults from builder().
   */
  static final class Builder extends MessagingNotificationResourceProvider.Builder {
    /**
     * Boxed types let null mean "not set yet", and build() relies on that to find missing
     * properties; the String, Uri and AudioAttributes fields are never checked.
     */
    private Integer notificationLargeIcon;
    private Integer notificationSmallIcon;
    private Integer notificationInlineReplyHint;
    private String notificationChannelName;
    private String notificationChannelId;
    private Integer notificationColor;
    private Integer notificationChannelColor;
    private Boolean vibrationChannelEnable;
    private Boolean lightsChannelEnable;
    private Integer lightsColor;
    private Integer notificationChannelImportance;
    private Uri notificationChannelSound;
    private AudioAttributes notificationChannelAudioAttributes;
    private Integer notificationDefaultTitle;
    private Integer notificationFailedMessage;
    private Integer notificationIdErrorSuffix;
    private Integer notificationErrorContent;
    private Integer notificationPriority;
    /**
     * Created by MessagingNotificationResourceProvider.builder(), which seeds every required
     * property. Because the setters take primitives and cannot reset a property to null, a builder
     * obtained that way always passes build()'s checks.
     */
    Builder() {
    }
    @Override
    public MessagingNotificationResourceProvider.Builder setNotificationLargeIcon(int notificationLargeIcon) {
      this.notificationLargeIcon = notificationLargeIcon;
      return this;
    }
    @Override
    public MessagingNotificationResourceProvider.Builder setNotificationSmallIcon(int notificationSmallIcon) {
      this.notificationSmallIcon = notificationSmallIcon;
      return this;
    }
    @Override
    public MessagingNotificationResourceProvider.Builder setNotificationInlineReplyHint(int notificationInlineReplyHint) {
      this.notificationInlineReplyHint = notificationInlineReplyHint;
      return this;
    }
    /**
     * No null check: a null name is stored as given and build() accepts it.
     */
    @Override
    public MessagingNotificationResourceProvider.Builder setNotificationChannelName(String notificationChannelName) {
      this.notificationChannelName = notificationChannelName;
      return this;
    }
    @Override
    public MessagingNotificationResourceProvider.Builder setNotificationChannelId(String notificationChannelId) {
      this.notificationChannelId = notificationChannelId;
      return this;
    }
    @Override
    public MessagingNotificationResourceProvider.Builder setNotificationColor(int notificationColor) {
      this.notificationColor = notificationColor;
      return this;
    }
    @Override
    public MessagingNotificationResourceProvider.Builder setNotificationChannelColor(int notificationChannelColor) {
      this.notificationChannelColor = notificationChannelColor;
      return this;
    }
    @Override
    public MessagingNotificationResourceProvider.Builder setVibrationChannelEnable(boolean vibrationChannelEnable) {
      this.vibrationChannelEnable = vibrationChannelEnable;
      return this;
    }
    @Override
    public MessagingNotificationResourceProvider.Builder setLightsChannelEnable(boolean lightsChannelEnable) {
      this.lightsChannelEnable = lightsChannelEnable;
      return this;
    }
    @Override
    public MessagingNotificationResourceProvider.Builder setLightsColor(int lightsColor) {
      this.lightsColor = lightsColor;
      return this;
    }
    @Override
    public MessagingNotificationResourceProvider.Builder setNotificationChannelImportance(int notificationChannelImportance) {
      this.notificationChannelImportance = notificationChannelImportance;
      return this;
    }
    @Override
    public MessagingNotificationResourceProvider.Builder setNotificationChannelSound(Uri notificationChannelSound) {
      this.notificationChannelSound = notificationChannelSound;
      return this;
    }
    @Override
    public MessagingNotificationResourceProvider.Builder setNotificationChannelAudioAttributes(AudioAttributes notificationChannelAudioAttributes) {
      this.notificationChannelAudioAttributes = notificationChannelAudioAttributes;
      return this;
    }
    @Override
    public MessagingNotificationResourceProvider.Builder setNotificationDefaultTitle(int notificationDefaultTitle) {
      this.notificationDefaultTitle = notificationDefaultTitle;
      return this;
    }
    @Override
    public MessagingNotificationResourceProvider.Builder setNotificationFailedMessage(int notificationFailedMessage) {
      this.notificationFailedMessage = notificationFailedMessage;
      return this;
    }
    @Override
    public MessagingNotificationResourceProvider.Builder setNotificationIdErrorSuffix(int notificationIdErrorSuffix) {
      this.notificationIdErrorSuffix = notificationIdErrorSuffix;
      return this;
    }
    @Override
    public MessagingNotificationResourceProvider.Builder setNotificationErrorContent(int notificationErrorContent) {
      this.notificationErrorContent = notificationErrorContent;
      return this;
    }
    @Override
    public MessagingNotificationResourceProvider.Builder setNotificationPriority(int notificationPriority) {
      this.notificationPriority = notificationPriority;
      return this;
    }
    /**
     * Collects the names of every unset required property before failing, so one exception reports
     * them all.
     */
    @Override
    public MessagingNotificationResourceProvider build() {
      // Each missing name is appended with a leading space; for example, if only notificationColor
      // and lightsColor are unset, the message reads "Missing required properties:
      // notificationColor lightsColor".
      String missing = "";
      if (this.notificationLargeIcon == null) {
        missing += " notificationLargeIcon";
      }
      if (this.notificationSmallIcon == null) {
        missing += " notificationSmallIcon";
      }
      if (this.notificationInlineReplyHint == null) {
        missing += " notificationInlineReplyHint";
      }
      if (this.notificationColor == null) {
        missing += " notificationColor";
      }
      if (this.notificationChannelColor == null) {
        missing += " notificationChannelColor";
      }
      if (this.vibrationChannelEnable == null) {
        missing += " vibrationChannelEnable";
      }
      if (this.lightsChannelEnable == null) {
        missing += " lightsChannelEnable";
      }
      if (this.lightsColor == null) {
        missing += " lightsColor";
      }
      if (this.notificationChannelImportance == null) {
        missing += " notificationChannelImportance";
      }
      if (this.notificationDefaultTitle == null) {
        missing += " notificationDefaultTitle";
      }
      if (this.notificationFailedMessage == null) {
        missing += " notificationFailedMessage";
      }
      if (this.notificationIdErrorSuffix == null) {
        missing += " notificationIdErrorSuffix";
      }
      if (this.notificationErrorContent == null) {
        missing += " notificationErrorContent";
      }
      if (this.notificationPriority == null) {
        missing += " notificationPriority";
      }
      // At least one name was appended, so at least one required property is unset, and
      // IllegalStateException stops construction.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing the fourteen required values cannot meet null here, because the checks above have
      // already thrown for any unset one; the four optional references pass through as they are,
      // possibly null.
      return new AutoValue_MessagingNotificationResourceProvider(
          this.notificationLargeIcon,
          this.notificationSmallIcon,
          this.notificationInlineReplyHint,
          this.notificationChannelName,
          this.notificationChannelId,
          this.notificationColor,
          this.notificationChannelColor,
          this.vibrationChannelEnable,
          this.lightsChannelEnable,
          this.lightsColor,
          this.notificationChannelImportance,
          this.notificationChannelSound,
          this.notificationChannelAudioAttributes,
          this.notificationDefaultTitle,
          this.notificationFailedMessage,
          this.notificationIdErrorSuffix,
          this.notificationErrorContent,
          this.notificationPriority);
    }
  }

}
