/*
 * Shows a bottom sheet with a photo option and a document option for attaching to a conversation.
 * Callers create it through createInstance, register callbacks with the chained setters, and then
 * show it. Each tap runs the matching callback, if one was set, and closes the sheet.
 */
package by.zalrezo.messaging.ui.conversation

import android.os.Bundle
import android.view.View
import by.zalrezo.messaging.R
import by.zalrezo.re.ui.widget.bottomsheet.BaseBottomSheetDialogFragment

class AttachmentActionsSheet : BaseBottomSheetDialogFragment() {

    private val photo by bindView<View>(R.id.photo)
    private val document by bindView<View>(R.id.document)

    override fun getTitleText(): String = ""

    private var onPhotoClick: (() -> Unit)? = null
    private var onDocumentClick: (() -> Unit)? = null

    override fun getLayoutResId(): Int = R.layout.mes_conversation_layout_attachment_actions

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet closes even when no callback was registered, so a tap with no listener just
        // dismisses it.
        document.setOnClickListener {
            onDocumentClick?.invoke()
            dismiss()
        }
        photo.setOnClickListener {
            onPhotoClick?.invoke()
            dismiss()
        }
    }

    /**
     * Returns the same instance so both setters can be chained after createInstance.
     */
    fun setOnPhotoClickListener(onPhotoClick: () -> Unit): AttachmentActionsSheet {
        this.onPhotoClick = onPhotoClick
        return this
    }

    fun setOnDocumentClickListener(onDocumentClick: () -> Unit): AttachmentActionsSheet {
        this.onDocumentClick = onDocumentClick
        return this
    }

    companion object {
        fun createInstance(): AttachmentActionsSheet = AttachmentActionsSheet()
    }
}
