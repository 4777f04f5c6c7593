/*
 * Lists conversations in the inbox, one row per DisplayConversation held by the UpdatableAdapter
 * base, and forwards row taps and menu choices to an InboxAdapterListener by adapter position.
 * Each row shows the ad title, partner name, time since the last message and ad image, highlighted
 * while unseen messages remain. The menu takes a round trip: a tap on the spinner area calls
 * onOpenMenu with the holder as a BindedMenu. A later setActionBlock call on that holder builds
 * the block or unblock menu and clicks the spinner, and the chosen item is routed to one of four
 * listener methods.
 */
package se.alvotia.belarus.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.oblera.crossdomain.StringUtils;
import com.oblera.domain.messaging.DisplayConversation;

import java.util.List;

import se.alvotia.belarus.R;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.utils.Constants;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.ElapsedTime;

public class InboxAdapter extends UpdatableAdapter<InboxAdapter.ViewHolder, DisplayConversation> {

    private final InboxAdapterListener mInboxAdapterListener;
    private final ElapsedTime elapsedTime;

    public InboxAdapter(List<DisplayConversation> conversations, InboxAdapterListener inboxAdapterListener, ElapsedTime elapsedTime) {
        super(conversations);
        this.mInboxAdapterListener = inboxAdapterListener;
        this.elapsedTime = elapsedTime;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemLayoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.section_messagin_conversation_inbox_row, viewGroup, false);
        return new ViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        DisplayConversation displayConversation = get(position);
        viewHolder.render(displayConversation);
    }

    public DisplayConversation getConversationsAt(int position) {
        return get(position);
    }

    /**
     * Handle given to the listener through onOpenMenu so the row's menu can be built and opened
     * with the partner's block state.
     */
    public interface BindedMenu {
        void setActionBlock(boolean isBlocked);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements BindedMenu {

        @Bind(R.id.item_title)
        TextView txtViewTitle;
        @Bind(R.id.date)
        TextView dateViewTitle;
        @Bind(R.id.item_image)
        ImageView imageView;
        @Bind(R.id.item_partner_name)
        TextView txtPartnerName;
        @Bind(R.id.spinner_layout)
        LinearLayout spinnerLayout;
        @Bind(R.id.spinner)
        Spinner spinner;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            ButterKnife.bind(this, itemView);
        }

        public void render(DisplayConversation displayConversation) {
            // A null or empty ad title falls back to the deleted-conversation string resource.
            if (displayConversation.getAdTitle() != null && displayConversation.getAdTitle().length() != 0) {
                txtViewTitle.setText(displayConversation.getAdTitle());
            } else {
                txtViewTitle.setText(R.string.info_title_deleted_conversation);
            }

            txtPartnerName.setText(displayConversation.getPartnerName());
            // The elapsed time is now minus the last message time in milliseconds. For example, a
            // message sent 90,000 ms ago passes 90000 to elapsedTimeToString.
            if (displayConversation.getLastMessageDate() != null)
                dateViewTitle.setText(elapsedTime.elapsedTimeToString(System.currentTimeMillis() - displayConversation.getLastMessageDate().getMillis()));

            // Unseen messages make the title and partner name bold on a light yellow background.
            // The else branch restores normal type and white, since a recycled row may still carry
            // the highlight.
            if (displayConversation.getUnseenCounter() > 0) {
                txtViewTitle.setTypeface(null, Typeface.BOLD);
                txtPartnerName.setTypeface(null, Typeface.BOLD);
                itemView.setBackgroundResource(R.color.light_yellow);

            } else {
                txtViewTitle.setTypeface(null, Typeface.NORMAL);
                txtPartnerName.setTypeface(null, Typeface.NORMAL);
                itemView.setBackgroundResource(R.color.white);
            }
            setAdImageViewSource(displayConversation, MApplication.getInstance());
        }

        /**
         * Besides the image, this installs the row and spinner-area click listeners, replacing the
         * previous ones on every render.
         */
        private void setAdImageViewSource(DisplayConversation displayConversation, Context context) {
            // An empty ad image string gets the blue background drawable, stretched with FIT_XY.
            if (!StringUtils.isEmpty(displayConversation.getAdImage())) {
                Glide.with(context)
                        .load(displayConversation.getAdImage())
                        .centerCrop()
                        .into(imageView);
            } else {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageResource(R.drawable.img_background_blue);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, so a row that moved since
                    // binding reports its current index.
                    mInboxAdapterListener.onItemClick(getAdapterPosition());
                }
            });

            spinnerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mInboxAdapterListener.onOpenMenu(getAdapterPosition(), ViewHolder.this);
                }
            });
        }

        /**
         * Builds a MenuAdapter from the given menu ID and installs it on the spinner. The callback
         * receives the selected item's ID as a Long, closes the drop-down and calls the listener
         * method matching one of the four Constants IDs. A null selection, a missing listener, or
         * an ID matching none of them does nothing beyond closing the drop-down.
         */
        private void initMenu(Context context, int menuID) {
            MenuAdapter menuAdapter = new MenuAdapter(context);
            menuAdapter.setDataArray(menuID);
            menuAdapter.setCallback(new SCallback() {
                @Override
                public void run(Object obj) {
                    if (obj != null) {
                        Long menuItemID = (Long) obj;
                        Controller.hideSpinnerDropDown(spinner);
                        spinner.invalidate();
                        if (mInboxAdapterListener != null) {
                            if (menuItemID.equals(Constants.MENU_ITEM_SHOW_AD)) {
                                mInboxAdapterListener.onShowAdButtonClick(getAdapterPosition());
                            } else if (menuItemID.equals(Constants.MENU_ITEM_DELETE_CONVERSATION)) {
                                mInboxAdapterListener.onDeleteButtonClick(getAdapterPosition());
                            } else if (menuItemID.equals(Constants.MENU_ITEM_BLOCK_USER)) {
                                mInboxAdapterListener.onBlockClick(getAdapterPosition());
                            } else if (menuItemID.equals(Constants.MENU_ITEM_UNBLOCK_USER)) {
                                mInboxAdapterListener.onUnblockClick(getAdapterPosition());
                            }
                        }
                    }

                }
            });
            spinner.setEnabled(false);
            spinner.setAdapter(menuAdapter);
        }

        @Override
        public void setActionBlock(boolean isBlock) {
            // Picks one of two menu IDs by block state, rebuilds the spinner's menu from it, then
            // calls performClick on the spinner.
            int menuID = isBlock ? 500 : 600;
            initMenu(MApplication.getInstance(), menuID);
            spinner.performClick();
        }
    }

    /**
     * Every callback carries the holder's adapter position at event time, which getConversationsAt
     * maps back to a conversation.
     */
    public interface InboxAdapterListener {
        void onShowAdButtonClick(int position);

        void onDeleteButtonClick(int position);

        void onItemClick(int position);

        void onBlockClick(int position);

        void onUnblockClick(int position);

        void onOpenMenu(int position, BindedMenu bindedMenu);
    }
}
