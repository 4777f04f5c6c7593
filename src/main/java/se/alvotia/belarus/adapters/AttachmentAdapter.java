/*
 * Shows a message's attachments in a RecyclerView, one cell per DisplayAttachment, with an image
 * or a progress bar chosen by download status. render replaces the whole list and redraws it,
 * while notifyItemHasChanged swaps in an updated attachment and redraws only the matching cells. A
 * tap on an image first goes to the permission listener, with the holder passed as a
 * CheckPermission. When avaliable is called on that holder, it passes the attachment at its
 * current position to the message presenter. The constructor's context supplies the inflater, the
 * Glide requests and the icon drawables.
 */
package se.alvotia.belarus.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.oblera.domain.messaging.DisplayAttachment;
import com.oblera.domain.messaging.presenters.MessagePresenter;

import java.util.List;

import se.alvotia.belarus.R;

public class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder> {
    /**
     * Assigned only in render, which keeps the caller's list by reference; notifyItemHasChanged
     * later writes into that same list.
     */
    List<DisplayAttachment> mDisplayAttachmentList;
    LayoutInflater mLayoutInflater;
    Context context;
    MessagePresenter mMessagePresenter;
    private MessagesAdapter.PermissionAdapterListener mPermissionListener;

    public AttachmentAdapter(Context context, MessagePresenter messagePresenter, MessagesAdapter.PermissionAdapterListener permissionListener) {
        this.context = context;
        this.mPermissionListener = permissionListener;
        this.mLayoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mMessagePresenter = messagePresenter;
    }

    public void render(List<DisplayAttachment> displayAttachmentList) {
        mDisplayAttachmentList = displayAttachmentList;
        notifyDataSetChanged();
    }


    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mLayoutInflater.inflate(R.layout.section_attachment_item, parent, false);
        return new AttachmentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AttachmentViewHolder holder, int position) {
        holder.render(getItem(position));
    }


    /**
     * Returns null when no list has been rendered yet or the position is outside the list.
     */
    private DisplayAttachment getItem(int position) {
        return mDisplayAttachmentList != null && position >= 0 && mDisplayAttachmentList.size() > position
                ? mDisplayAttachmentList.get(position)
                : null;
    }

    @Override
    public int getItemCount() {
        return mDisplayAttachmentList.size();
    }

    /**
     * Walks the whole list and, for each element equal to the given one by equals, stores the
     * given instance at that index and notifies that position. With equal entries at 1 and 4, both
     * are replaced and both cells rebind. No match means no change and no notification.
     */
    public void notifyItemHasChanged(DisplayAttachment displayAttachment) {
        int count = 0;
        for(DisplayAttachment item : mDisplayAttachmentList) {
            if(displayAttachment.equals(item)) {
                // Replacing by index is not a structural change, so the for-each iteration carries
                // on past it.
                mDisplayAttachmentList.set(count, displayAttachment);
                this.notifyItemChanged(count);
            }
            count ++;
        }
    }

    public class AttachmentViewHolder extends RecyclerView.ViewHolder implements AttachmentAdapter.CheckPermission{
        @Bind(R.id.image)
        ImageView imageView;
        @Bind(R.id.progress)
        ProgressBar progressView;

        public AttachmentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The tap is not acted on here: the holder hands itself to the permission listener, which
         * decides whether avaliable gets called.
         */
        @OnClick(R.id.image)
        void onImageClick() {
            mPermissionListener.onImageClick(this);
        }

        @Override
        public void avaliable() {
            mMessagePresenter.onImageClick(AttachmentAdapter.this.getItem(getAdapterPosition()));
        }

        /**
         * CACHED loads the local URI into the image with a Glide center-crop, and LOADING and
         * UPLOADING hide the image and show the progress bar. ERROR_FETCHING shows the error icon,
         * and any other status shows the cloud download icon. Every branch sets both views'
         * visibility because a recycled holder keeps the previous cell's state.
         */
        public void render(DisplayAttachment displayAttachment) {
            Log.i("image state",  displayAttachment.getRemotePath() ) ;
            Log.i("image state", displayAttachment.getStatus().toString() ) ;
            if(displayAttachment.getStatus().equals(DisplayAttachment.Status.CACHED)) {
                imageView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                Log.i("image state",displayAttachment.getLocalUri().toString() ) ;
                Glide.with(context)
                        .load( displayAttachment.getLocalUri())
                        .centerCrop()
                        .into(imageView);
            }else if(displayAttachment.getStatus().equals(DisplayAttachment.Status.LOADING)) {
                imageView.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
            }else if(displayAttachment.getStatus().equals(DisplayAttachment.Status.ERROR_FETCHING)) {
                imageView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                showIconImage(R.drawable.ic_error_download);
            }else if(displayAttachment.getStatus().equals(DisplayAttachment.Status.UPLOADING)) {
                imageView.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
            }else {
                imageView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                showIconImage(R.drawable.ic_cloud_download);
            }
        }

        /**
         * CENTER_INSIDE shows the icon whole and centred in the cell instead of scaled to fill it.
         */
        private void showIconImage(int drawableSourceID) {
            Drawable drawable = context.getResources().getDrawable(drawableSourceID);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageDrawable(drawable);
        }
    }

    /**
     * Callback the permission listener invokes on a holder to let that holder's attachment tap
     * reach the presenter.
     */
    public interface CheckPermission {
        void avaliable();
    }
}
