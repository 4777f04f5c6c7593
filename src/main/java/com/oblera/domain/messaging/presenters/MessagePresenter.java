package com.oblera.domain.messaging.presenters;

import com.oblera.baseui.BasePresenter;
import com.oblera.baseui.error.ErrorFactory;
import com.oblera.baseui.error.UiError;
import com.oblera.baseui.scheduler.ExecutionContext;
import com.oblera.baseui.time.ElapsedTimeDisplay;
import com.oblera.domain.messaging.DisplayAttachment;
import com.oblera.domain.messaging.DisplayMessage;
import com.oblera.domain.messaging.MessageListener;

/**
 * Drives one message row in a conversation view. render stores the DisplayMessage, and update
 * redraws text, status, elapsed time and attachments through the UI, then reports the message as
 * read. User clicks are forwarded to MessageListener as retry, download, removal or long-press
 * events. render must run before update or any click handler, because they all read
 * displayMessage.
 */
public class MessagePresenter extends BasePresenter<MessagePresenterInterface.UI> implements MessagePresenterInterface {

    private final ElapsedTimeDisplay elapsedTimeDisplay;
    private final MessageListener messageListener;

    private DisplayMessage displayMessage;


    public MessagePresenter(UI ui, ExecutionContext executionContext, ElapsedTimeDisplay elapsedTimeDisplay, MessageListener messageListener) {
        // The error factory maps every Throwable to null instead of a UiError.
        super(new ErrorFactory() {
                  @Override
                  protected UiError createConcreteError(Throwable cause) {
                      return null;
                  }
              },
                ui,
                executionContext);
        this.elapsedTimeDisplay = elapsedTimeDisplay;
        this.messageListener = messageListener;
    }


    public void render(DisplayMessage displayMessage) {
        this.displayMessage = displayMessage;
        update();
    }



    @Override
    public void update() {
        super.update();
        showStatus();
        showAttachments();
        // Runs on every update, so an unread message is reported again on each redraw until its
        // isRead flag changes.
        markAsRead();
    }

    private void markAsRead() {
        if (!displayMessage.isRead()) {
            messageListener.markMessageAsRead(displayMessage);
        }
    }

    private void showAttachments() {
        if (displayMessage.getAttachmentsCount() > 0) {
            for (DisplayAttachment displayAttachment : displayMessage.getAttachments()) {
                // A message that is still sending shows a spinner for every attachment regardless
                // of that attachment's own status; only otherwise does the attachment status
                // choose image, spinner, error or tap-to-download.
                if (displayMessage.getStatus() == DisplayMessage.Status.SENDING) {
                    getUi().showLoadingSpinner(displayAttachment);
                } else if (displayAttachment.getStatus() == DisplayAttachment.Status.CACHED) {
                    getUi().showImage(displayAttachment);
                } else if (displayAttachment.getStatus() == DisplayAttachment.Status.LOADING) {
                    getUi().showLoadingSpinner(displayAttachment);
                } else if (displayAttachment.getStatus() == DisplayAttachment.Status.ERROR_FETCHING) {
                    getUi().showErrorLoadingFile(displayAttachment);
                } else {
                    getUi().showTapToDownloadImage(displayAttachment);
                }
            }
        } else {
            getUi().hideAttachmentLayout();
        }
    }

    @Override
    public void onImageClick(DisplayAttachment displayAttachment) {
        // A failed outgoing message retries the whole send instead of opening or downloading.
        // Otherwise a cached attachment opens its local file, and anything else starts a download
        // and shows a spinner at once.
        if (displayMessage.getStatus().equals(DisplayMessage.Status.FAILED) && displayMessage.getDirection().equals(DisplayMessage.Type.OUT)) {
            messageListener.onRetry(displayMessage);
        } else if (displayAttachment.getStatus() == DisplayAttachment.Status.CACHED) {
            getUi().openFile(displayAttachment.getLocalUri());
        } else {
            messageListener.downloadAttachment(displayMessage, displayAttachment, true);
            getUi().showLoadingSpinner(displayAttachment);
        }
    }

    private void showStatus() {
        getUi().showMessage(displayMessage.getText());
        // The FAILED case shows the error view without an elapsed time; statuses other than the
        // three listed behave like COMPLETED.
        switch (displayMessage.getStatus()) {
            case SENDING:
                getUi().hideErrorView();
                getUi().showSendingText();
                break;
            case COMPLETED:
                showElapsedTime();
                getUi().hideErrorView();
                break;
            case FAILED:
                getUi().showErrorView();
                break;
            default:
                getUi().hideErrorView();
                showElapsedTime();
                break;
        }
    }

    private void showElapsedTime() {
        // Age in milliseconds; a message dated 90,000 ms before now passes 90000 to
        // elapsedTimeToString.
        long elapsedTime = System.currentTimeMillis() - displayMessage.getDate().getMillis();
        getUi().showPublishedText(elapsedTimeDisplay.elapsedTimeToString(elapsedTime));
    }

    @Override
    public void onContentLongClick() {
        messageListener.onContentLongPressed(displayMessage);
    }

    @Override
    public void onContenctClick() {
        // The error view is hidden on any tap, and only a FAILED message is retried.
        getUi().hideErrorView();
        if (displayMessage.getStatus() == DisplayMessage.Status.FAILED) {
            messageListener.onRetry(displayMessage);
        }
    }

    @Override
    public void onTrashClick() {
        messageListener.removePendingMessage(displayMessage);
    }

}
