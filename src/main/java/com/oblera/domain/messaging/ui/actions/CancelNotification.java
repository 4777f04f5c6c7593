/*
 * Clears everything shown for one conversation: the regular system notification, its stored record
 * in NotificationDataSource and the separate error notification. Each visible notification is
 * cancelled by an int id derived from the conversation id by its own provider. The two providers
 * must map conversations to the same ids used when posting, or cancel will target the wrong
 * notification.
 */
package com.oblera.domain.messaging.ui.actions;

import android.app.NotificationManager;
import android.content.Context;

import com.oblera.domain.messaging.ui.notification.NotificationDataSource;

public class CancelNotification {

	private final NotificationDataSource notificationDataSource;

	private final NotificationIdProvider notificationIdProvider;

	private final NotificationErrorIdProvider notificationErrorIdProvider;


	public CancelNotification(final NotificationDataSource notificationDataSource, final NotificationIdProvider notificationIdProvider,
	                          final NotificationErrorIdProvider notificationErrorIdProvider) {
		this.notificationDataSource = notificationDataSource;
		this.notificationIdProvider = notificationIdProvider;
		this.notificationErrorIdProvider = notificationErrorIdProvider;
	}

	/**
	 * The stored record is removed even when the system notification service is unavailable,
	 * because only the two cancel steps check for it.
	 */
	public void execute(final String conversationId, final Context context) {
		removeNotification(conversationId, context);
		notificationDataSource.remove(conversationId);
		removeErrorNotification(conversationId, context);
	}

	private void removeNotification(final String conversationId, final Context context) {
		final NotificationManager notificationManager = (NotificationManager) context.getSystemService(
						Context.NOTIFICATION_SERVICE);

		// getSystemService can return null; in that case nothing is cancelled and no id is
		// computed.
		if (null != notificationManager) {
			final int id = notificationIdProvider.execute(conversationId);
			notificationManager.cancel(id);
		}
	}

	private void removeErrorNotification(final String conversationId, final Context context) {
		final NotificationManager notificationManager = (NotificationManager) context.getSystemService(
						Context.NOTIFICATION_SERVICE);

		if (null != notificationManager) {
			final int id = notificationErrorIdProvider.execute(conversationId);
			notificationManager.cancel(id);
		}
	}
}
