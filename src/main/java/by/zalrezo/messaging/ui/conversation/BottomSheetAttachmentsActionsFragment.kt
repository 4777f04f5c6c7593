/*
 * Shows a bottom sheet with photo and document choices and reports the tapped one to the caller.
 * The caller builds it with create() and chains the setters to store callbacks. onViewCreated then
 * wires each view so that a tap runs the stored callback, if one is set, and closes the sheet.
 */
package by.zalrezo.messaging.ui.conversation

import android.os.Bundle
import android.view.View
import by.zalrezo.messaging.R
import by.zalrezo.re.ui.widget.bottomsheet.BaseBottomSheetFragment

class BottomSheetAttachmentsActionsFragment : BaseBottomSheetFragment() {

    companion object {

        fun create() = BottomSheetAttachmentsActionsFragment()
    }

    private val photo by bindView<View>(R.id.photo)
    private val document by bindView<View>(R.id.document)

    /**
     * Stays null until set; a tap with no callback only dismisses the sheet.
     */
    private var onPhotoClickListener: (() -> Unit)? = null
    private var onDocumentClickListener: (() -> Unit)? = null

    override val layout: Int get() = R.layout.mes_conversation_layout_attachment_actions

    override val title: String get() = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        photo.setOnClickListener {
            onPhotoClickListener?.invoke()
            dismiss()
        }
        document.setOnClickListener {
            onDocumentClickListener?.invoke()
            dismiss()
        }
    }

    /**
     * Returns this so that both setters can be chained after create().
     */
    fun setOnPhotoClickListener(listener: () -> Unit): BottomSheetAttachmentsActionsFragment {
        onPhotoClickListener = listener
        return this
    }

    fun setOnDocumentClickListener(listener: () -> Unit): BottomSheetAttachmentsActionsFragment {
        onDocumentClickListener = listener
        return this
    }
}
