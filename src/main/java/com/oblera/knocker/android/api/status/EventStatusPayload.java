package com.oblera.knocker.android.api.status;

/**
 * Class containing the necessary data to update the status of a notification
 */

public class EventStatusPayload {
	/**
	 * The site name is placed into the JSON body. It is not used in the URL.
	 */
	private final String siteName;
	private final Status status;

	public EventStatusPayload(String siteName, Status status) {
		this.siteName = siteName;
		this.status = status;
	}

	String getSiteName() {
		return siteName;
	}

	Status getStatus() {
		return status;
	}

	/**
	 * The different status that a notification can have
	 */
	public enum Status {
		/**
		 * The name string is the exact value written to the status field of the request body.
		 */
		RECEIVED("received"),
		READ("read");

		private String name;

		Status(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}
}
