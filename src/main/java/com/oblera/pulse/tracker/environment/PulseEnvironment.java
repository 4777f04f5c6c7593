package com.oblera.pulse.tracker.environment;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.oblera.pulse.tracker.internal.utils.AssertionUtils;
import com.oblera.pulse.tracker.internal.utils.ObleraUtils;
import com.oblera.pulse.tracker.internal.utils.TextUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;

/**
 * Resolved environment shared by the tracker; all parts are built once in the constructor and
 * never replaced.
 */
public class PulseEnvironment {

	private static final String DEFAULT_ORGANIZATION = "oblera";
	private static final String DEFAULT_CONFIGURATION_URL = "https://sdkconfig.pulse.oblera.com/oblera_default/config/";

	private final Context context;

	private final String configurationUrl;
	private final String organization;
	private final String clientId;
	private final String sdrnClientId;
	private final String deployStage;
	private final String deployTag;

	private final TrackerProperties trackerProperties;
	private final DeviceProperties deviceProperties;
	private final ApplicationProperties applicationProperties;
	private final ProviderProperties providerProperties;

	private final AdvertisingIdProvider advertisingIdProvider;
	private final LocationProvider locationProvider;

	private final List<Interceptor> interceptors;
	private final List<Interceptor> networkInterceptors;

	private final boolean isDebug;

	private final Map<String, Object> configurationOptions;

	/**
	 * Order matters: organization must be resolved before the client id and application signature
	 * are formatted, and device and application properties must exist before the provider
	 * properties that read them.
	 */
	PulseEnvironment(
		Context context, String configurationUrl, String organization, String clientId, String deployStage, String deployTag,
		String applicationId, Integer applicationVersionCode, String applicationLabel,
		String providerProduct, String providerProductType, String providerProductTag, Boolean isTabletEnvironmentOverride,
		AdvertisingIdProvider advertisingIdProvider, LocationProvider locationProvider,
		String additionalUserAgentTokens, List<Interceptor> interceptors, List<Interceptor> networkInterceptors, boolean isDebug, Map<String, Object> configurationOptions) {
		this.context = context;
		this.configurationUrl = !TextUtils.isEmpty(configurationUrl) ? configurationUrl : DEFAULT_CONFIGURATION_URL;
		this.organization = !TextUtils.isEmpty(organization) ? organization : DEFAULT_ORGANIZATION;
		this.clientId = clientId;
		// Uses the resolved organization, so the default applies when none was set.
		this.sdrnClientId = ObleraUtils.formatClientId(this.organization, clientId);
		this.deployStage = deployStage;
		this.deployTag = deployTag;

		trackerProperties = new TrackerProperties();
		deviceProperties = new DeviceProperties(this.context, trackerProperties, additionalUserAgentTokens, isTabletEnvironmentOverride);
		applicationProperties = new ApplicationProperties(this.context, this.organization, applicationId, applicationVersionCode, applicationLabel);
		providerProperties = new ProviderProperties(applicationProperties, deviceProperties, sdrnClientId, providerProduct, providerProductType, providerProductTag);

		// Read before providers are made, because the default advertising id provider depends on
		// this flag.
		boolean enableAdvancedTesting = Boolean.TRUE.equals(configurationOptions.get(ConfigurationOptions.ENABLE_ADVANCED_TESTING));

		this.advertisingIdProvider = advertisingIdProvider != null ? advertisingIdProvider : AdvertisingIdProviderFactory.create(this.context, enableAdvancedTesting);
		this.locationProvider = locationProvider != null ? locationProvider : LocationProviderFactory.create(this.context);

		// Wraps the list without copying; Builder.build passes fresh copies so later Builder calls
		// cannot change it.
		this.interceptors = Collections.unmodifiableList(interceptors);
		this.networkInterceptors = Collections.unmodifiableList(networkInterceptors);
		this.isDebug = isDebug;
		// Stored as the Builder's own map, not a copy, so setConfigurationOption after build still
		// shows up here.
		this.configurationOptions = configurationOptions;
	}

	public Context getApplicationContext() {
		// Resolved on each call; the Builder already stores the application context.
		return this.context.getApplicationContext();
	}

	public String getConfigurationUrl() {
		return configurationUrl;
	}

	public String getOrganization() {
		return organization;
	}

	public String getAppClientId() {
		return clientId;
	}

	public String getSdrnAppClientId() {
		return sdrnClientId;
	}

	public String getDeployStage() {
		return deployStage;
	}

	public String getDeployTag() {
		return deployTag;
	}

	public String getAdvertisingId() {
		// Called on every read; the provider decides any caching.
		return advertisingIdProvider.get();
	}

	public Location getLocation() {
		return locationProvider.get();
	}

	public List<Interceptor> getInterceptors() {
		return interceptors;
	}

	public List<Interceptor> getNetworkInterceptors() {
		return networkInterceptors;
	}

	@Deprecated
	public boolean isDebug() {
		return isDebug;
	}

	public TrackerProperties getTrackerProperties() {
		return trackerProperties;
	}

	public DeviceProperties getDeviceProperties() {
		return deviceProperties;
	}

	public ApplicationProperties getApplicationProperties() {
		return applicationProperties;
	}

	public ProviderProperties getProviderProperties() {
		return providerProperties;
	}

	/**
	 * These LiveData objects are static in the holder, so every environment instance shares them.
	 */
	public LiveData<String> getEnvironmentIdLiveData() {
		return LiveDataHolder.environmentIdLiveData;
	}

	public LiveData<String> getJweTokenLiveData() {
		return LiveDataHolder.jweTokenLiveData;
	}

	public LiveData<String> getUserIdLiveData() {
		return LiveDataHolder.userIdLiveData;
	}

	public LiveData<Boolean> getDoTrackingLiveData() {
		return LiveDataHolder.doTrackingLiveData;
	}

	public Object getConfigurationOption(String key) {
		return configurationOptions.get(key);
	}

	public static class Builder {

		private final Context context;
		private final String clientId;

		private String configurationUrl;
		private String organization;
		private String applicationId;
		private Integer applicationVersionCode;
		private String applicationLabel;
		private String providerProduct;
		private String providerProductType;
		private String providerProductTag;
		private Boolean isTablet;
		private String deployStage;
		private String deployTag;
		private String additionalUserAgentTokens;
		private AdvertisingIdProvider advertisingIdProvider;
		private LocationProvider locationProvider;
		private final List<Interceptor> interceptors;
		private final List<Interceptor> networkInterceptors;
		private final Map<String, Object> configurationOptions;

		private boolean isDebug;

		public Builder(Context context, String clientId) {
			// Keeps the application context so an Activity passed in is not retained.
			this.context = context.getApplicationContext();
			this.clientId = clientId;
			this.configurationOptions = ConfigurationOptions.createDefault();
			this.interceptors = new LinkedList<>();
			this.networkInterceptors = new LinkedList<>();
		}

		/**
		 * Set a custom configuration URL. It should end with '/'.
		 * If none is set, {@link PulseEnvironment#DEFAULT_CONFIGURATION_URL} is used.
		 *
		 * @param url Configuration URL.
		 */
		public Builder configurationUrl(String url) {
			// Checked at call time, not at build; the outcome of a failed assertion is up to
			// AssertionUtils.
			AssertionUtils.assertTrue("Configuration URL must end with '/' and be a proper URL.", TextUtils.isValidBaseUrl(url));
			this.configurationUrl = url;
			return this;
		}

		/**
		 * Organization ID to which client ID belongs to.
		 * If none is set, {@link PulseEnvironment#DEFAULT_ORGANIZATION} is used.
		 *
		 * @param organization Organization ID.
		 */
		public Builder organization(String organization) {
			// Empty strings are turned into null so the defaults in the constructors apply.
			this.organization = TextUtils.isEmpty(organization) ? null : organization;
			return this;
		}

		/**
		 * Defines an alternate application identification that is reported to Pulse.
		 * If none is set the <code>Context</code> package name will be used which generally is correct.
		 *
		 * @param applicationId The application identification.
		 */
		public Builder applicationId(String applicationId) {
			this.applicationId = TextUtils.isEmpty(applicationId) ? null : applicationId;
			return this;
		}

		/**
		 * Defines an alternate application version code.
		 * By default, (i.e. if this method is not called) the version code of the <code>Context</code> will be used.
		 * If version code is not defined -1 will be used.
		 *
		 * @param applicationVersionCode Version code for the application.
		 */
		public Builder applicationVersionCode(int applicationVersionCode) {
			// Any int, including 0 or -1, counts as set and skips the Context version code.
			this.applicationVersionCode = applicationVersionCode;
			return this;
		}

		/**
		 * Defines an alternate application human interpretable identification that is reported to Pulse.
		 * If none is set the <code>Context</code> application label will be used which generally is correct.
		 *
		 * @param applicationLabel The application label.
		 */
		public Builder applicationLabel(String applicationLabel) {
			this.applicationLabel = TextUtils.isEmpty(applicationLabel) ? null : applicationLabel;
			return this;
		}

		/**
		 * Set the product name that will be reported to Pulse.
		 * By default (i.e. this method is not called) {@link ApplicationProperties#getSignature()} is used.
		 *
		 * @param product Application product name.
		 */
		public Builder providerProduct(String product) {
			this.providerProduct = TextUtils.isEmpty(product) ? null : product;
			return this;
		}

		/**
		 * Set the product type that will be reported to Pulse.
		 * By default (i.e. this method is not called) "AndroidApp" or "AndroidTabletApp" is reported.
		 *
		 * @param productType Application product type.
		 */
		public Builder providerProductType(String productType) {
			this.providerProductType = TextUtils.isEmpty(productType) ? null : productType;
			return this;
		}

		/**
		 * Set the product tag that will be reported to Pulse.
		 * By default (i.e. this method is not called) no product tag is reported.
		 *
		 * @param productTag Application product tag.
		 */
		public Builder providerProductTag(String productTag) {
			this.providerProductTag = TextUtils.isEmpty(productTag) ? null : productTag;
			return this;
		}

		/**
		 * Override the default determination of if the environment is a tablet or a phone.
		 * By default (i.e. this method is not called) determination is based on the boolean
		 * resource 'pulse_is_tablet_environment'.
		 *
		 * @param value <code>true</code> if environment is tablet.
		 */
		public Builder tablet(boolean value) {
			this.isTablet = value;
			return this;
		}

		/**
		 * Environment stage, such as pro.
		 *
		 * @param deployStage environment stage.
		 */
		public Builder deployStage(String deployStage) {
			this.deployStage = TextUtils.isEmpty(deployStage) ? null : deployStage;
			return this;
		}

		/**
		 * Pointer to further deployment specific information.
		 *
		 * @param deployTag deployment specific information.
		 */
		public Builder deployTag(String deployTag) {
			this.deployTag = TextUtils.isEmpty(deployTag) ? null : deployTag;
			return this;
		}

		/**
		 * Overrides how advertising ID is retrieved.
		 *
		 * @param advertisingIdProvider an implementation that is invoked for every track in order
		 *                              to provide an advertising ID
		 */
		public Builder advertisingIdProvider(AdvertisingIdProvider advertisingIdProvider) {
			this.advertisingIdProvider = advertisingIdProvider;
			return this;
		}

		public Builder locationProvider(LocationProvider locationProvider) {
			this.locationProvider = locationProvider;
			return this;
		}

		/**
		 * Additional tokens that will be added to the User-Agent header.
		 *
		 * @param tokens One or more tokens separated by whitespace.
		 */
		public Builder additionalUserAgentTokens(String tokens) {
			// Not normalized: an empty string is ignored later, but whitespace-only text is
			// appended as is.
			this.additionalUserAgentTokens = tokens;
			return this;
		}

		/**
		 * Add an OkHttp Interceptor.
		 *
		 * @param interceptor interceptor to add
		 */
		public Builder addInterceptor(Interceptor interceptor) {
			this.interceptors.add(interceptor);
			return this;
		}

		/**
		 * Add an OkHttp network Interceptor.
		 *
		 * @param interceptor interceptor to add
		 */
		public Builder addNetworkInterceptor(Interceptor interceptor) {
			this.networkInterceptors.add(interceptor);
			return this;
		}

		/**
		 * Overwrites any default for the key; a null value replaces the default with null.
		 */
		public Builder setConfigurationOption(String key, Object value) {
			this.configurationOptions.put(key, value);
			return this;
		}

		/**
		 * Set debug to true to dispatch every 10 seconds and enable HTTP logging.
		 *
		 * @param value <code>true</code> to enable debug mode
		 */
		@Deprecated
		public Builder debug(boolean value) {
			// Writes both options, so a later setConfigurationOption can still override them, and
			// an earlier one is lost.
			if (value) {
				// 10 seconds is 10000 ms.
				setConfigurationOption(ConfigurationOptions.INTERVAL_BETWEEN_DISPATCHES, TimeUnit.SECONDS.toMillis(10));
				setConfigurationOption(ConfigurationOptions.ENABLE_HTTP_LOGGING, true);
			} else {
				setConfigurationOption(ConfigurationOptions.INTERVAL_BETWEEN_DISPATCHES, ConfigurationOptions.INTERVAL_BETWEEN_DISPATCHES_VALUE);
				setConfigurationOption(ConfigurationOptions.ENABLE_HTTP_LOGGING, ConfigurationOptions.ENABLE_HTTP_LOGGING_VALUE);
			}
			this.isDebug = value;
			return this;
		}

		public PulseEnvironment build() {
			validateDeployTag();
			// Interceptor lists are copied so the built environment is unaffected by later add
			// calls on this Builder.
			return new PulseEnvironment(
				context, configurationUrl, organization, clientId, deployStage, deployTag,
				applicationId, applicationVersionCode, applicationLabel,
				providerProduct, providerProductType, providerProductTag, isTablet,
				advertisingIdProvider, locationProvider, additionalUserAgentTokens,
				new LinkedList<>(interceptors), new LinkedList<>(networkInterceptors), isDebug, configurationOptions
			);
		}

		/**
		 * Only warns; a non-pro stage without a tag still builds.
		 */
		private void validateDeployTag() {
			boolean deployStageIsProOrNull = deployStage == null || "pro".equals(deployStage);
			if (!deployStageIsProOrNull && TextUtils.isEmpty(deployTag)) {
				try {
					// Log is wrapped so that environments where android.util.Log throws, such as
					// plain JVM unit tests, do not fail the build.
					Log.w("PULSE", "If deployStage isn't 'pro', non-empty deployTag must also be set.");
				} catch (Exception ignored){}
			}
		}

	}

}
