/*
 * Contract between the message row view and MessagePresenter. UI lists the drawing calls the
 * presenter makes, and the outer methods are the clicks the view reports back.
 */
package com.oblera.domain.messaging.presenters;

import android.net.Uri;

import com.oblera.baseui.BasePresenter;
import com.oblera.domain.messaging.DisplayAttachment;

public interface MessagePresenterInterface {

    interface UI extends BasePresenter.Ui {
        void showMessage(String text);
        void showImage(DisplayAttachment displayAttachment);
        void showErrorLoadingFile(DisplayAttachment displayAttachment);
        void showPublishedText(String elapsedTime);
        void showTapToDownloadImage(DisplayAttachment displayAttachment);
        void showLoadingSpinner(DisplayAttachment displayAttachment);
        void openFile(Uri localUri);
        void showSendingText();
        /**
         * Called when the message has no attachments.
         */
        void hideAttachmentLayout();
        void showErrorView();
        void hideErrorView();
    }

    /**
     * In MessagePresenter, each handler acts on the message last passed to render.
     */
    void onImageClick(DisplayAttachment displayAttachment);
    void onContentLongClick();
    void onContenctClick();
    void onTrashClick();

}
