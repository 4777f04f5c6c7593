/*
 * Base for chat message rows in a RecyclerView. Each row also acts as the UI side of a presenter.
 * The constructor gets a MessagePresenter from ObjectLocator and passes the holder itself as the
 * UI, so the presenter drives the row through the MessagePresenterInterface.UI callbacks.
 * Subclasses bind their own views and implement render to hand a DisplayMessage to that presenter.
 */
package se.alvotia.belarus.adapters.holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.oblera.baseui.time.ElapsedTimeDisplay;
import com.oblera.domain.messaging.DisplayMessage;
import com.oblera.domain.messaging.MessageListener;
import com.oblera.domain.messaging.presenters.MessagePresenter;
import com.oblera.domain.messaging.presenters.MessagePresenterInterface;

import se.alvotia.belarus.utils.ObjectLocator;

public abstract class AbstractMessageViewHolder extends RecyclerView.ViewHolder
        implements MessagePresenterInterface.UI {

    /**
     * Taken from the item view; subclasses use it to look up strings, show toasts and start
     * activities.
     */
    Context context;
    MessagePresenter messagePresenter;

    public AbstractMessageViewHolder(View itemView, ElapsedTimeDisplay elapsedTimeDisplay,
                                     MessageListener messageListener) {
        super(itemView);
        this.context = itemView.getContext();
        ObjectLocator objectLocator = ObjectLocator.getInstance(context);
        // This runs before the subclass constructor binds its views, so UI callbacks can only
        // reach bound views once the subclass constructor has finished.
        messagePresenter = objectLocator.provideMessagePresenter(this, elapsedTimeDisplay, messageListener);
    }

    /**
     * Called for each bind of the row, so a recycled holder must overwrite every view state it
     * sets.
     */
    public abstract void render(DisplayMessage message);
}
