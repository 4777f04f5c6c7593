/*
 * Shows a message with several image attachments, plus optional text, in a horizontal strip. The
 * constructor builds an AttachmentAdapter that shares this holder's presenter and puts it in a
 * reversed horizontal list. render loads the attachments into the adapter, then gives the message
 * to the presenter. Presenter callbacks about one attachment refresh that attachment's item
 * through notifyItemHasChanged. openFile opens the chosen image in AdditionalActivity's gallery
 * mode.
 */
package se.alvotia.belarus.adapters.holders;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.oblera.baseui.time.ElapsedTimeDisplay;
import com.oblera.domain.messaging.DisplayAttachment;
import com.oblera.domain.messaging.DisplayMessage;
import com.oblera.domain.messaging.MessageListener;

import java.util.ArrayList;
import java.util.List;

import se.alvotia.belarus.R;
import se.alvotia.belarus.activities.AdditionalActivity;
import se.alvotia.belarus.adapters.AttachmentAdapter;
import se.alvotia.belarus.adapters.MessagesAdapter;
import se.alvotia.belarus.enums.ModuleType;
import se.alvotia.belarus.models.entity.AdImageE;

public class MultipleImagesMessageViewHolder extends AbstractMessageViewHolder {

    @Bind(R.id.text) TextView messageTextView;
    @Bind(R.id.published_date) TextView publishedDateView;
    @Bind(R.id.images_recycler) RecyclerView recyclerView;
    @Bind(R.id.error_container) LinearLayout errorContainerView;
    @Bind(R.id.error)
    TextView errorTextView;

    /**
     * Created once per holder and reused across binds; render replaces its contents.
     */
    AttachmentAdapter mAttachmentAdapter;

    public MultipleImagesMessageViewHolder(View itemView,
                                           ElapsedTimeDisplay elapsedTimeDisplay,
                                           MessageListener messageListener,
                                           MessagesAdapter.PermissionAdapterListener permissionAdapterListener) {
        super(itemView, elapsedTimeDisplay, messageListener);
        ButterKnife.bind(this, itemView);

        // The adapter gets the same presenter, so actions on individual images reach the presenter
        // that renders this row. The permission listener is passed through for the items to use.
        mAttachmentAdapter = new AttachmentAdapter(context, this.messagePresenter, permissionAdapterListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // With reverse layout, item 0 sits at the end of the strip and later attachments extend
        // toward the start.
        layoutManager.setReverseLayout(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAttachmentAdapter);
    }

    @Override
    public void render(DisplayMessage message) {
        // Loading the attachments first means any attachment callback the presenter makes during
        // render finds the new list already in the adapter.
        mAttachmentAdapter.render(message.getAttachments());
        messagePresenter.render(message);
    }

    @OnLongClick (R.id.text)
    boolean onContentLongClick(View view) {
        messagePresenter.onContentLongClick();
        // Returning true consumes the long press, so the normal click does not also fire on
        // release.
        return true;
    }

    @OnClick (R.id.text)
    void onContenctClick(View view) {
        messagePresenter.onContenctClick();
    }

    @OnClick (R.id.trash)
    void onTrashClick(View view) {
        messagePresenter.onTrashClick();
    }

    @Override
    public void showMessage(String message) {
        // Null or empty text hides the view, so a message with only images leaves no blank line.
        // For example, "" gives GONE and "hi" gives VISIBLE.
        messageTextView.setVisibility((message != null && message.length() > 0)?View.VISIBLE:View.GONE);
        messageTextView.setText(message);
    }

    @Override
    public void showImage(DisplayAttachment attachment) {
        // Only the item for this attachment is refreshed; the rest of the strip is left as it is.
        mAttachmentAdapter.notifyItemHasChanged(attachment);
    }

    @Override
    public void showErrorView() {
        errorContainerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPublishedText(String relativeTimeText) {
        publishedDateView.setText(relativeTimeText);
    }

    @Override
    public void hideErrorView() {
        errorTextView.setText("");
        errorContainerView.setVisibility(View.GONE);
    }

    @Override
    public void showSendingText() {
        publishedDateView.setText(context.getString(R.string.info_text_sending_message));
    }

    @Override
    public void openFile(Uri fileUri) {
        // The file URI is wrapped as a single AdImageE, so the gallery opens with just this one
        // image.
        AdImageE adImageE = new AdImageE();
        adImageE.setImageUrl(fileUri.toString());
        List<AdImageE> imagesArray = new ArrayList<>();
        imagesArray.add(adImageE);

        Intent intent = new Intent(context, AdditionalActivity.class);
        intent.putExtra("key_module_type", (Parcelable) ModuleType.AD_GALLERY);
        // The cast to ArrayList succeeds because the list was created as an ArrayList.
        intent.putParcelableArrayListExtra("key_image_list", (ArrayList<? extends Parcelable>) imagesArray);
        context.startActivity(intent);
    }

    @Override
    public void showErrorLoadingFile(DisplayAttachment attachment) {
        mAttachmentAdapter.notifyItemHasChanged(attachment);
        // The toast is skipped when there is no context to show it in.
        if (context != null) {
            Toast.makeText(context, "Loading problem", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoadingSpinner(DisplayAttachment attachment) {
        // The adapter item redraws to show its loading state for this attachment.
        mAttachmentAdapter.notifyItemHasChanged(attachment);
    }

    @Override
    public void hideAttachmentLayout() {
    }

    @Override
    public void showTapToDownloadImage(DisplayAttachment attachment) {
        // Refreshes the item so it shows its download prompt for this attachment.
        mAttachmentAdapter.notifyItemHasChanged(attachment);
    }
}
