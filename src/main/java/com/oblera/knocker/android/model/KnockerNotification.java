/*
 * Parses a string-keyed payload into an immutable notification model and validates it. fromData
 * reads the known keys from the map into the Builder, and the Builder keeps every other entry as
 * extra data. build rejects a notification that lacks its notification id, service id or request
 * id, lowercases and normalizes the site name, and fills in fixed defaults for the other missing
 * optional fields except the user id. equals and hashCode cover every field, including the extra
 * data.
 */
package com.oblera.knocker.android.model;

import com.oblera.knocker.android.exceptions.NonValidNotificationException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class KnockerNotification {

  /**
   * Payload keys: all of them start with '&' except the body text, which uses the plain key
   * content.
   */
  private static final String NOTIFICATION_ID = "&notification_id";
  private static final String NOTIFICATION_USER_ID = "&notification_user_id";
  private static final String NOTIFICATION_SERVICE_ID = "&notification_service_id";
  private static final String NOTIFICATION_REQUEST_ID = "&notification_request_id";
  private static final String NOTIFICATION_EVENT_ID = "&event_id";
  private static final String NOTIFICATION_SITE_NAME = "&notification_site_name";
  private static final String NOTIFICATION_CONTENT_TYPE = "&notification_content_type";
  private static final String NOTIFICATION_CONTENT_ID = "&notification_content_id";
  private static final String NOTIFICATION_PRODUCT = "&notification_product";
  private static final String NOTIFICATION_CONTENT = "content";

  private final String notificationId;
  private final String userId;
  private final String serviceId;
  private final String requestId;
  private final String eventId;
  private final String siteName;
  private final String contentType;
  private final String contentId;
  private final String product;
  private final String content;
  /**
   * Payload entries other than the known keys, held in a read-only map; after build this is empty
   * rather than null.
   */
  private final Map<String, String> data;

  private KnockerNotification(Builder builder) {
    this.notificationId = builder.notificationId;
    this.userId = builder.userId;
    this.serviceId = builder.serviceId;
    this.requestId = builder.requestId;
    this.eventId = builder.eventId;
    this.siteName = builder.siteName;
    this.contentType = builder.contentType;
    this.contentId = builder.contentId;
    this.content = builder.content;
    this.product = builder.product;
    this.data = builder.data;
  }

  /**
   * Missing keys come back as null, so a payload without any of the three required ids makes build
   * throw NonValidNotificationException; the map itself must not be null.
   */
  public static KnockerNotification fromData(Map<String, String> notificationData) {
    String notificationIdValue = notificationData.get(NOTIFICATION_ID);
    String notificationServiceIdValue = notificationData.get(NOTIFICATION_SERVICE_ID);
    String notificationRequestIdValue = notificationData.get(NOTIFICATION_REQUEST_ID);

    // The full map goes to withData, which strips the known keys, so {&notification_id: a,
    // &notification_service_id: s, &notification_request_id: r, color: red} leaves getData() as
    // {color: red}.
    return new KnockerNotification.Builder(notificationIdValue,
        notificationServiceIdValue, notificationRequestIdValue)
        .withUserId(notificationData.get(NOTIFICATION_USER_ID))
        .withEventId(notificationData.get(NOTIFICATION_EVENT_ID))
        .withSiteName(notificationData.get(NOTIFICATION_SITE_NAME))
        .withContentType(notificationData.get(NOTIFICATION_CONTENT_TYPE))
        .withContentId(notificationData.get(NOTIFICATION_CONTENT_ID))
        .withContent(notificationData.get(NOTIFICATION_CONTENT))
        .withProduct(notificationData.get(NOTIFICATION_PRODUCT))
        .withData(notificationData)
        .build();
  }

  public String getNotificationId() {
    return notificationId;
  }

  public String getUserId() {
    return userId;
  }

  public String getServiceId() {
    return serviceId;
  }

  public String getRequestId() {
    return requestId;
  }

  public String getEventId() {
    return eventId;
  }

  public String getSiteName() {
    return siteName;
  }

  public String getContentType() {
    return contentType;
  }

  public String getContentId() {
    return contentId;
  }

  public String getProduct() {
    return product;
  }

  public String getContent() {
    return content;
  }

  public Map<String, String> getData() {
    return data;
  }

  /**
   * Two notifications are equal only when every field and the extra data map match, with null
   * matching only null.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    KnockerNotification that = (KnockerNotification) o;

    if (notificationId != null ? !notificationId.equals(that.notificationId) : that.notificationId != null) return false;
    if (userId != null ? !userId.equals(that.userId) : that.userId != null) return false;
    if (serviceId != null ? !serviceId.equals(that.serviceId) : that.serviceId != null) return false;
    if (requestId != null ? !requestId.equals(that.requestId) : that.requestId != null) return false;
    if (eventId != null ? !eventId.equals(that.eventId) : that.eventId != null) return false;
    if (siteName != null ? !siteName.equals(that.siteName) : that.siteName != null) return false;
    if (contentType != null ? !contentType.equals(that.contentType) : that.contentType != null) return false;
    if (contentId != null ? !contentId.equals(that.contentId) : that.contentId != null) return false;
    if (content != null ? !content.equals(that.content) : that.content != null) return false;
    if (product != null ? !product.equals(that.product) : that.product != null) return false;
    return data != null ? data.equals(that.data) : that.data == null;
  }

  /**
   * Combines the same fields as equals using the usual multiply-by-31 scheme, with a null field
   * adding 0, so equal objects always hash alike.
   */
  @Override
  public int hashCode() {
    int result = notificationId != null ? notificationId.hashCode() : 0;
    result = 31 * result + (userId != null ? userId.hashCode() : 0);
    result = 31 * result + (serviceId != null ? serviceId.hashCode() : 0);
    result = 31 * result + (requestId != null ? requestId.hashCode() : 0);
    result = 31 * result + (eventId != null ? eventId.hashCode() : 0);
    result = 31 * result + (siteName != null ? siteName.hashCode() : 0);
    result = 31 * result + (contentType != null ? contentType.hashCode() : 0);
    result = 31 * result + (contentId != null ? contentId.hashCode() : 0);
    result = 31 * result + (content != null ? content.hashCode() : 0);
    result = 31 * result + (product != null ? product.hashCode() : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  /**
   * The three required ids are fixed in the constructor; every other field is optional and can be
   * set in any order before build.
   */
  public static class Builder {

    private final String notificationId;
    private final String serviceId;
    private final String requestId;
    private String userId;
    private String eventId;
    private String siteName;
    private String contentType;
    private String contentId;
    private String product;
    private String content;
    private Map<String, String> data;


    public Builder(String notificationId, String serviceId, String requestId) {
      this.notificationId = notificationId;
      this.serviceId = serviceId;
      this.requestId = requestId;
    }

    public Builder withUserId(String userId) {
      this.userId = userId;
      return this;
    }

    public Builder withEventId(String eventId) {
      this.eventId = eventId;
      return this;
    }

    public Builder withSiteName(String siteName) {
      this.siteName = siteName;
      return this;
    }

    /**
     * @param contentType The content type of the notification
     * @return This builder
     */
    public Builder withContentType(String contentType) {
      this.contentType = contentType;
      return this;
    }

    public Builder withContentId(String contentId) {
      this.contentId = contentId;
      return this;
    }

    public Builder withProduct(String product) {
      this.product = product;
      return this;
    }

    public Builder withContent(String content) {
      this.content = content;
      return this;
    }

    /**
     * Copies the map so later changes by the caller don't reach the notification, then removes the
     * known keys; keys that are absent are simply skipped, and a null map throws
     * NullPointerException when it is copied.
     */
    public Builder withData(Map<String, String> data) {
      Map<String, String> auxData = new HashMap<String, String>(data);
      auxData.remove(NOTIFICATION_ID);
      auxData.remove(NOTIFICATION_USER_ID);
      auxData.remove(NOTIFICATION_SERVICE_ID);
      auxData.remove(NOTIFICATION_REQUEST_ID);
      auxData.remove(NOTIFICATION_EVENT_ID);
      auxData.remove(NOTIFICATION_SITE_NAME);
      auxData.remove(NOTIFICATION_CONTENT_TYPE);
      auxData.remove(NOTIFICATION_CONTENT_ID);
      auxData.remove(NOTIFICATION_CONTENT);
      auxData.remove(NOTIFICATION_PRODUCT);
      // The wrapper makes getData() read-only for callers.
      this.data = Collections.unmodifiableMap(auxData);
      return this;
    }

    public KnockerNotification build() {
      // At least we need to validate the notification
      if (isEmpty(notificationId) || isEmpty(serviceId) || isEmpty(requestId)) {
        throw new NonValidNotificationException();
      }

      // Now, verify all the remaining fields and their defaults if necessary
      if (isEmpty(eventId)) {
        // After build, getEventId never returns null.
        this.eventId = "";
      }

      // For example, "My Site!" is lowercased to "my site!", and then the space and the '!' become
      // dots, giving "my.site."; Locale.ENGLISH makes the lowercasing the same whatever the device
      // locale is.
      if (isEmpty(siteName)) {
        this.siteName = "nosite"; // non-valid value else siteName will be preserved as is
      } else {
        // Site name is lowercased and any character other than a-z, 0-9, '-' or '.' becomes '.'
        this.siteName = siteName.toLowerCase(Locale.ENGLISH).replaceAll("[^a-z0-9-.]", ".");
      }

      if (isEmpty(contentType)) {
        this.contentType = "content";
      }

      if (isEmpty(contentId)) {
        this.contentId = "noid"; // non-valid value else contentId will be preserved as is
      }

      if (isEmpty(product)) {
        this.product = "knocker"; // non-valid value else product will be preserved as is
      }

      // This can only be null when withData was never called; fromData always calls it.
      if (data == null) {
        this.data = Collections.emptyMap();
      }

      // build writes the defaults back into the builder's own optional fields before copying them
      // into the new instance.
      return new KnockerNotification(this);
    }

  }
  /**
   * Null-or-empty test used by build; a string of only whitespace counts as present.
   */
  private static boolean isEmpty(final CharSequence s) {
    return s == null || s.length() == 0;
  }
}
