/*
 * Immutable holder for the fields of one subscription request. The converter reads them through
 * the getters to build the JSON body, where a null sub-channel or application is left out.
 */
package com.oblera.knocker.android.api.subscribe;

class SubscriptionPayload {
	private final String userId;
	private final String channel;
	private final String subChannel;
	private final String identifier;
	private final String application;

	SubscriptionPayload(String userId, String channel, String subChannel, String identifier, String application) {
		this.userId = userId;
		this.channel = channel;
		this.subChannel = subChannel;
		this.identifier = identifier;
		this.application = application;
	}

	public String getUserId() {
		return userId;
	}

	public String getChannel() {
		return channel;
	}

	public String getSubChannel() {
		return subChannel;
	}

	public String getIdentifier() {
		return identifier;
	}

	public String getApplication() {
		return application;
	}
}
