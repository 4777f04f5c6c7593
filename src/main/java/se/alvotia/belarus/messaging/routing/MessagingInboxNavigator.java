/*
 * Routes inbox-screen actions: login starts the mediator's login Intent with CLEAR_TOP, and the
 * inbox never shows the offline bar, whereas the conversation routing returns true.
 */
package se.alvotia.belarus.messaging.routing;

import android.content.Context;
import android.content.Intent;

import com.oblera.domain.messaging.ui.inbox.InboxRouting;

import se.alvotia.belarus.mediator.MediatorZalrezo;

/**
 * Provides various navigation methods from the inbox screen.
 */
public class MessagingInboxNavigator implements InboxRouting {
    @Override
    public void goToLoginScreen(Context context) {
        Intent intent = MediatorZalrezo.INSTANCE.authorization().login(context);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public boolean shouldShowOfflineBar(Context context) {
        return false;
    }
}
