/*
 * Routes conversation-screen actions to other screens by asking the MediatorZalrezo facade for
 * Intents and starting them from the given Context. Ad and partner ids arrive as strings and are
 * parsed to long first. The screen is told to show the offline bar and to open the keyboard for
 * new conversations.
 */
package se.alvotia.belarus.messaging.routing;

import android.content.Context;
import android.content.Intent;

import com.oblera.domain.messaging.repositories.source.ConversationInfo;
import com.oblera.domain.messaging.ui.conversation.ConversationRouting;

import se.alvotia.belarus.mediator.MediatorZalrezo;

/**
 * Provides various navigation methods.
 */
public class MessagingConversationNavigator implements ConversationRouting {
    @Override
    public void goToLoginScreen(Context context) {
        Intent intent = MediatorZalrezo.INSTANCE.authorization().login(context);
        // CLEAR_TOP brings an existing login activity forward and finishes those above it instead
        // of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public boolean shouldShowOfflineBar(Context context) {
        return true;
    }

    @Override
    public boolean openKeyboardForNewConversation(Context context) {
        return true;
    }

    @Override
    public void goToItemView(Context context, String adId) {
        // Long.valueOf throws NumberFormatException for a non-numeric id.
        context.startActivity(MediatorZalrezo.INSTANCE.advert().showAdvertViewFromMC(context,
                Long.valueOf(adId), false));
    }

    @Override
    public void goToItemView(Context context, String s, String s1) {
        // Only the third argument is used as the ad id; the second is ignored.
        context.startActivity(MediatorZalrezo.INSTANCE.advert().showAdvertViewFromMC(context,
                Long.valueOf(s1), false));
    }

    @Override
    public void goToPartnerProfile(Context context, ConversationInfo conversationInfo) {
        context.startActivity(MediatorZalrezo.INSTANCE.userProfile().profile(context, Long.valueOf(conversationInfo.getPartnerId())));
    }
}
