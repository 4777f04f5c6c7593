/*
 * Shows a conversation's messages in a RecyclerView, choosing one of four layouts from each
 * message's direction and whether it has attachments. getItemViewType derives the type from the
 * DisplayMessage, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * has the holder render the message. Only holders for messages with attachments receive the
 * PermissionAdapterListener, the same listener type AttachmentAdapter uses to gate image taps. The
 * message list itself lives in the UpdatableAdapter base.
 */
package se.alvotia.belarus.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblera.domain.messaging.ConversationPresenter;
import com.oblera.domain.messaging.DisplayMessage;

import java.util.List;

import se.alvotia.belarus.R;
import se.alvotia.belarus.adapters.holders.AbstractMessageViewHolder;
import se.alvotia.belarus.adapters.holders.MessageViewHolder;
import se.alvotia.belarus.adapters.holders.MultipleImagesMessageViewHolder;
import se.alvotia.belarus.utils.ElapsedTime;

public class MessagesAdapter extends UpdatableAdapter<AbstractMessageViewHolder, DisplayMessage> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; the two
     * methods must stay in step.
     */
    public static final int IN_MESSAGE = 0;
    public static final int OUT_MESSAGE = 1;
    public static final int OUT_MESSAGE_MULTIPLE_IMAGES = 2;
    public static final int IN_MESSAGE_MULTIPLE_IMAGES = 3;
    private final ElapsedTime elapsedTimeDisplay;
    private final ConversationPresenter presenter;
    private PermissionAdapterListener mPermissionListener;

    public MessagesAdapter(List<DisplayMessage> messages, ConversationPresenter presenter, PermissionAdapterListener permissionListener, ElapsedTime elapsedTime) {
        super(messages);
        this.presenter = presenter;
        this.mPermissionListener = permissionListener;
        elapsedTimeDisplay = elapsedTime;
    }

    @Override
    public AbstractMessageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        AbstractMessageViewHolder viewHolder;
        // Messages with attachments get MultipleImagesMessageViewHolder with the permission
        // listener, and plain messages get MessageViewHolder. An unknown type falls back to the
        // incoming single-message layout.
        switch (viewType) {
            case OUT_MESSAGE_MULTIPLE_IMAGES:
                View outMultipleView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.section_conversation_message_out_mult, viewGroup, false);
                viewHolder = new MultipleImagesMessageViewHolder(outMultipleView, elapsedTimeDisplay, presenter, mPermissionListener);
                break;
            case IN_MESSAGE_MULTIPLE_IMAGES:
                View inMultipleView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.section_conversation_message_in_mult, viewGroup, false);
                viewHolder = new MultipleImagesMessageViewHolder(inMultipleView, elapsedTimeDisplay, presenter, mPermissionListener);
                break;
            case OUT_MESSAGE:
                View outSingleView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.section_conversation_message_out, viewGroup, false);
                viewHolder = new MessageViewHolder(outSingleView, elapsedTimeDisplay, presenter);
                break;
            case IN_MESSAGE:
                View inSingleView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.section_conversation_message_in, viewGroup, false);
                viewHolder = new MessageViewHolder(inSingleView, elapsedTimeDisplay, presenter);
                break;
            default:
                View defaultView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.section_conversation_message_in, viewGroup, false);
                viewHolder = new MessageViewHolder(defaultView, elapsedTimeDisplay, presenter);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (get(position).getDirection().equals(DisplayMessage.Type.OUT)) {
            if (get(position).getAttachmentsCount() == 0)
                viewType = OUT_MESSAGE;
            else
                viewType = OUT_MESSAGE_MULTIPLE_IMAGES;
        } else {
            if (get(position).getAttachmentsCount() == 0)
                viewType = IN_MESSAGE;
            else
                viewType = IN_MESSAGE_MULTIPLE_IMAGES;
        }

        return viewType;
    }

    @Override
    public void onBindViewHolder(AbstractMessageViewHolder viewHolder, int position) {
        DisplayMessage displayMessage = get(position);
        viewHolder.render(displayMessage);
    }

    /**
     * Delegates to the base replace, passing the fetched message first and the optimistic one
     * second; callers must keep that argument order.
     */
    public void replaceProvisionalMessage(DisplayMessage fetchedMessage, DisplayMessage optimisticMessage) {
        replace(fetchedMessage, optimisticMessage);
    }

    /**
     * Receives a tapped attachment as a CheckPermission; calling avaliable on it lets the tap
     * reach the presenter.
     */
    public interface PermissionAdapterListener {
        public void onImageClick(AttachmentAdapter.CheckPermission attachment);
    }

}
