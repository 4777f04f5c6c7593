/*
 * Shows a picked attachment in a preview dialog and passes it to the parent fragment once the user
 * confirms. onCreate reads the attachment Intent from the arguments, and onAttach resolves the
 * parent fragment as the listener, so both must run before onCreateDialog. onCreateDialog tries to
 * decode the Intent's uri as a bitmap. If that works, it builds a full custom image dialog with a
 * message field; otherwise it builds an AlertDialog that shows the file's display name. Both paths
 * hand the same Intent to onAttachmentConfirmed and then dismiss.
 */
package com.oblera.domain.messaging.ui.conversation

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.KeyEvent
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.conversation.views.BaseKeyboardAnimator
import com.oblera.domain.messaging.ui.conversation.views.SimpleKeyboardAnimator

import kotlin.LazyThreadSafetyMode

class AttachmentPreviewDialogFragment : DialogFragment() {

    /**
     * Holds the attachment Intent from the arguments; if that argument is absent it stays null,
     * and onCreateDialog falls back to the default dialog.
     */
    private var data: Intent? = null
    private lateinit var conversationFragment: AttachmentPreviewListener

    interface AttachmentPreviewListener {
        fun onAttachmentConfirmed(messageText: String, data: Intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            data = it.getParcelable("ATTACHMENT_PREVIEW_DATA_INTENT")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If this dialog is shown from an activity's fragment manager, parentFragment is null, so
        // the cast fails and this throws.
        conversationFragment = parentFragment as? AttachmentPreviewListener
                ?: throw ClassCastException("Calling fragment must implement AttachmentPreviewListener interface")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val applicationContext = context
        val activity = activity
        val intentData = data

        // If any of these inputs is missing, the result is the plain default dialog with no
        // content.
        if (applicationContext == null || activity == null || intentData == null) {
            return super.onCreateDialog(savedInstanceState)
        }

        return if (isImage(applicationContext, intentData)) {
            showImage(applicationContext, activity, intentData)
        } else {
            showFile(applicationContext, activity, intentData)
        }
    }

    private fun showImage(applicationContext: Context, activity: FragmentActivity, intentData: Intent): Dialog {
        // Because the dialog is not cancelable, Back would do nothing, so the onBackPressed
        // override below dismisses explicitly.
        setCancelable(false)

        val builder = object : Dialog(applicationContext, R.style.mcAttachmentPreviewDialog) {
            override fun onBackPressed() {
                dismiss()
            }
        }

        val view = activity.layoutInflater.inflate(R.layout.mc_picture_preview, null)
        val imageView = view.findViewById<ImageView>(R.id.mc_picture_preview_image_view)
        val cancelButton = view.findViewById<ImageView>(R.id.mc_picture_preview_cancel_button)
        val sendButton = view.findViewById<ImageButton>(R.id.mc_picture_preview_send_button)
        val messageText = view.findViewById<EditText>(R.id.mc_picture_preview_message_text)

        cancelButton.setOnClickListener { dismiss() }
        sendButton.setOnClickListener {
            conversationFragment.onAttachmentConfirmed(messageText.text.toString(), intentData)
            dismiss()
        }

        // Glide is bound to this fragment, so the image load follows the fragment's lifecycle.
        Glide.with(this).load(intentData.data).into(imageView)

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT_WATCH) {
            builder.window?.let {
                // The next line reads the lazy delegate, so the animator is created and started at
                // once for the dialog window.
                val animator: BaseKeyboardAnimator by lazy(LazyThreadSafetyMode.NONE) { SimpleKeyboardAnimator(it) }
                animator.start()
            }
        }

        builder.setContentView(view)

        return builder
    }

    private fun showFile(applicationContext: Context, activity: FragmentActivity, intentData: Intent): Dialog {
        val builder = AlertDialog.Builder(activity)

        intentData.data?.also { uri ->
            applicationContext.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // Only the first row's display name is used. Message and buttons are set only
                    // when a row exists, so a null uri, a null query result or an empty cursor
                    // gives a dialog with neither.
                    builder.setMessage(cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)))

                            .setOnKeyListener { dialog, keyCode, _ ->
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    dialog.dismiss()
                                }
                                // Returning true consumes every key event, not only Back.
                                true
                            }
                            .setPositiveButton(R.string.mc_document_preview_send_button) { _, _ ->
                                conversationFragment.onAttachmentConfirmed("", intentData)
                                dismiss()
                            }
                            .setNegativeButton(R.string.mc_document_preview_cancel_button) { _, _ ->
                                dismiss()
                            }
                }
            }
        }

        return builder.create()
    }

    private fun isImage(applicationContext: Context, intentData: Intent): Boolean =
            try {
                // The decoded bitmap is not kept; any exception, such as a null uri or a non-image
                // file, makes this return false.
                MediaStore.Images.Media.getBitmap(applicationContext.contentResolver, intentData.data)
                true
            } catch (e: Exception) {
                false
            }
}
