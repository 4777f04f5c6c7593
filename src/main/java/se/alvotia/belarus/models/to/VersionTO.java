/*
 * Server configuration response: Gson maps each setting key onto a field, giving the app its
 * version string, limits, tree versions, feature switches and service URLs. Boxed fields stay null
 * when a key is missing, while the two banner fields are primitives that default to false and 0.
 * Only getYamsUploader turns a missing value into a default; every other getter returns the raw
 * field.
 */
package se.alvotia.belarus.models.to;

import com.google.gson.annotations.SerializedName;

public class VersionTO extends ResponseTO {
	
	@SerializedName("android_version")
	private String version;
	@SerializedName("delete_ad_allowed_after")
	private Long deleteAdAllowedAfter;
	@SerializedName("activate_ad_allowed_before")
	private Long activateAdAllowedBefore; 
	/**
	 * Boxed Booleans like this one are null when the key is absent, so unboxing a getter result
	 * into boolean without a null check throws NullPointerException.
	 */
	@SerializedName("is_mc_active")
	private Boolean isMCActive;
	@SerializedName("max_images")
	private Long maxImages;
	/**
	 * Tree version numbers as the server reports them; null when absent.
	 */
	@SerializedName("areas_tree_version")
	private Long areasTreeVersion;
	@SerializedName("categories_tree_version")
	private Long categoriesTreeVersion;
	@SerializedName("adx_count")
	private Integer adxCount;
	@SerializedName("adx_time")
	private Integer adxTime;
	@SerializedName("price_slice")
	private Boolean isSlicePrice;
	@SerializedName("suggestion_geocoding")
	private Boolean suggestionGeocoding;
	@SerializedName("android_mc_message_typing")
	private Boolean liveTypingEnabled;
	@SerializedName("android_mc_message_status")
	private Boolean liveTypingMessageStatus;
	@SerializedName("android_mc_user_online")
	private Boolean liveUserPrecence;
	/**
	 * Primitive fields: a missing key leaves bannerEnabled false and bannerInterval 0.
	 */
	@SerializedName("android_fullscreen_banner_enabled")
	private boolean bannerEnabled;
	@SerializedName("android_fullscreen_banner_interval")
	private long bannerInterval;
	@SerializedName("android_yandex_geocoder_url")
	private String yandexGeocoderUrl;
	/**
	 * Has no setter; only deserialization assigns it, and getYamsUploader reads it.
	 */
	@SerializedName("android_yams_uploader")
	private Boolean yamsUploader;
	@SerializedName("android_delivery_screen_fetch_url")
	private String deliveryScreenFetchUrl;
	/**
	 * Has no setter, so only Gson assigns it.
	 */
	@SerializedName("android_stories_fetch_url")
	private String storiesFetchUrl;


	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public Long getDeleteAdAllowedAfter() {
		return deleteAdAllowedAfter;
	}

	public void setDeleteAdAllowedAfter(Long deleteAdAllowedAfter) {
		this.deleteAdAllowedAfter = deleteAdAllowedAfter;
	}

	public Long getActivateAdAllowedBefore() {
		return activateAdAllowedBefore;
	}

	public void setActivateAdAllowedBefore(Long activateAdAllowedBefore) {
		this.activateAdAllowedBefore = activateAdAllowedBefore;
	}

	public Boolean getIsMCActive() {
		return isMCActive;
	}

	public void setIsMCActive(Boolean isMCActive) {
		this.isMCActive = isMCActive;
	}

	public Long getMaxImages() {
		return maxImages;
	}

	public void setMaxImages(Long maxImages) {
		this.maxImages = maxImages;
	}

	public Long getAreasTreeVersion() {
		return areasTreeVersion;
	}

	public void setAreasTreeVersion(Long areasTreeVersion) {
		this.areasTreeVersion = areasTreeVersion;
	}

	public Long getCategoriesTreeVersion() {
		return categoriesTreeVersion;
	}

	public void setCategoriesTreeVersion(Long categoriesTreeVersion) {
		this.categoriesTreeVersion = categoriesTreeVersion;
	}

	public Integer getAdxCount() {
		return adxCount;
	}

	public void setAdxCount(Integer adxCount) {
		this.adxCount = adxCount;
	}

	public Integer getAdxTime() {
		return adxTime;
	}

	public void setAdxTime(Integer adxTime) {
		this.adxTime = adxTime;
	}

	public Boolean getIsSlicePrice() {
		return isSlicePrice;
	}

	public void setIsSlicePrice(Boolean isSlicePrice) {
		this.isSlicePrice = isSlicePrice;
	}

	public Boolean getSuggestionGeocoding() {
		return suggestionGeocoding;
	}

	public void setSuggestionGeocoding(Boolean suggestionGeocoding) {
		this.suggestionGeocoding = suggestionGeocoding;
	}

	public boolean isBannerEnabled() {
		return bannerEnabled;
	}

	public void setBannerEnabled(boolean bannerEnabled) {
		this.bannerEnabled = bannerEnabled;
	}

	public long getBannerInterval() {
		return bannerInterval;
	}

	public void setBannerInterval(long bannerInterval) {
		this.bannerInterval = bannerInterval;
	}

	/**
	 * Returns the boxed field, which is null when android_mc_message_typing was absent even though
	 * the setter only accepts a primitive boolean.
	 */
	public Boolean isLiveTypingEnabled() {
		return liveTypingEnabled;
	}

	/**
	 * Autoboxes the primitive, so after a call the field can no longer be null.
	 */
	public void setLiveTypingEnabled(boolean liveTypingEnabled) {
		this.liveTypingEnabled = liveTypingEnabled;
	}

	public Boolean isLiveTypingMessageStatus() {
		return liveTypingMessageStatus;
	}

	public void setLiveTypingMessageStatus(boolean liveTypingMessageStatus) {
		this.liveTypingMessageStatus = liveTypingMessageStatus;
	}

	public Boolean isLiveUserPrecence() {
		return liveUserPrecence;
	}

	public void setLiveUserPrecence(boolean liveUserPrecence) {
		this.liveUserPrecence = liveUserPrecence;
	}

	public String getYandexGeocoderUrl() {
		return yandexGeocoderUrl;
	}

	public void setYandexGeocoderUrl(String yandexGeocoderUrl) {
		this.yandexGeocoderUrl = yandexGeocoderUrl;
	}

	/**
	 * Maps a missing flag to false: a response without android_yams_uploader gives null, which is
	 * returned as false, while true or false from the JSON is returned unchanged. Callers can
	 * unbox the result without a null check.
	 */
	public Boolean getYamsUploader() {
		if(yamsUploader == null) {
			return false;
		}
		return yamsUploader;
	}
	public String getDeliveryScreenFetchUrl() {
		return deliveryScreenFetchUrl;
	}

	public void setDeliveryScreenFetchUrl(String deliveryScreenFetchUrl) {
		this.deliveryScreenFetchUrl = deliveryScreenFetchUrl;
	}

	public String getStoriesFetchUrl() {
		return storiesFetchUrl;
	}
}
