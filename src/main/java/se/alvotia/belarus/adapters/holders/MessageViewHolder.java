/*
 * Shows a text-only message row with a sender avatar. render passes the message to the shared
 * presenter, which calls back into showMessage, showPublishedText, showSendingText and the error
 * view methods to fill the row. The avatar is then loaded on its own through Glide. The
 * attachment-related callbacks do nothing here. Taps and long presses on the text, and taps on
 * trash, are forwarded to the presenter.
 */
package se.alvotia.belarus.adapters.holders;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.oblera.baseui.time.ElapsedTimeDisplay;
import com.oblera.crossdomain.StringUtils;
import com.oblera.domain.messaging.DisplayAttachment;
import com.oblera.domain.messaging.DisplayMessage;
import com.oblera.domain.messaging.MessageListener;

import se.alvotia.belarus.R;
import se.alvotia.belarus.models.convertor.AdImageConverter;
import se.alvotia.belarus.models.enums.ImageType;

public class MessageViewHolder extends AbstractMessageViewHolder {

    @Bind(R.id.text) TextView messageTextView;
    @Bind(R.id.published_date) TextView publishedDateView;
    @Bind(R.id.error_container) LinearLayout errorContainerView;
    @Bind(R.id.error)
    TextView errorTextView;
    @Bind(R.id.image_avatar)
    ImageView imageAvatar;


    public MessageViewHolder(View itemView,
                             ElapsedTimeDisplay elapsedTimeDisplay,
                             MessageListener messageListener) {
        super(itemView, elapsedTimeDisplay, messageListener);
        // Binding happens after super, so the presenter exists before the view fields are set.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void render(DisplayMessage message) {
        messagePresenter.render(message);
        // The avatar is set after the presenter's render and does not depend on it.
        showAvatar(message);
    }

    @OnLongClick(R.id.text)
    boolean onContentLongClick(View v) {
        messagePresenter.onContentLongClick();
        // Returning true consumes the long press, so the normal click does not also fire on
        // release.
        return true;
    }

    @OnClick(R.id.text)
    void onContenctClick(View v) {
        messagePresenter.onContenctClick();
    }

    @OnClick(R.id.trash)
    void onTrashClick(View v) {
        messagePresenter.onTrashClick();
    }

    @Override
    public void showMessage(String message) {
        messageTextView.setText(message);
    }

    @Override
    public void showImage(DisplayAttachment attachment) {
        // This ViewHolder does not show image attachments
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
        // Clears the old error text as well as hiding the container, so a recycled row does not
        // keep a stale message.
        errorTextView.setText("");
        errorContainerView.setVisibility(View.GONE);
    }

    @Override
    public void showSendingText() {
        // The sending label goes into the date view and stays until showPublishedText overwrites
        // it.
        publishedDateView.setText(context.getString(R.string.info_text_sending_message));
    }

    @Override
    public void openFile(Uri file) {

    }

    @Override
    public void showErrorLoadingFile(DisplayAttachment attachment) {

    }

    @Override
    public void showLoadingSpinner(DisplayAttachment attachment) {

    }

    @Override
    public void hideAttachmentLayout() {

    }

    @Override
    public void showTapToDownloadImage(DisplayAttachment attachment) {

    }

    private void showAvatar(DisplayMessage displayMessage) {
        // Cancels any load still pending for this recycled image view, so a previous row's avatar
        // cannot land after the new one is set.
        Glide.clear(imageAvatar);
        String photoID = displayMessage.getProfilePictureUrl();
        int defaultResId = R.drawable.ic_avatar_in;

        // Incoming is the default; only OUT messages switch to the outgoing placeholder.
        if (displayMessage.getDirection() == DisplayMessage.Type.OUT) {
            defaultResId = R.drawable.ic_avatar_out;
        }

        // A null or empty id shows the local drawable without starting a network load.
        if (StringUtils.isEmpty(photoID)) {
            imageAvatar.setImageResource(defaultResId);
        } else {
            showRemoteProfileImage(defaultResId, photoID);
        }
    }

    private void showRemoteProfileImage(int defaultResId, String photoID) {

        // Builds the URL from the photo id, then replaces every occurrence of the DEFAULT path
        // segment with the GALLERY one. The direction-based drawable is shown while the load runs.
        Glide.with(imageAvatar.getContext())
                .load(Uri.parse(AdImageConverter.getImageUrl(photoID)
                        .replace(ImageType.DEFAULT.getPath(), ImageType.GALLERY.getPath())))
                .asBitmap()
                .placeholder(defaultResId)
                .into(new BitmapImageViewTarget(imageAvatar) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Overriding setResource wraps the loaded bitmap in a circular drawable
                        // instead of setting the square bitmap directly.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(imageAvatar.getContext().getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imageAvatar.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }
}
