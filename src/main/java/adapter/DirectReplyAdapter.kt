/*
 * Keeps the direct-reply messages in an in-memory list and shows each one as a padded TextView
 * inside a full-width FrameLayout. Messages enter only through appendOrUpdate. It edits the list
 * and sends one item notification per change, so the RecyclerView updates single rows instead of
 * reloading. onBindViewHolder reads the message at the bound position.
 */
package adapter

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oblera.domain.messaging.ui.notification.model.NotificationMessage

/**
 * Messages of the direct-reply screen (DirectReplyActivity): one text row per NotificationMessage,
 * received messages (direction 0) at the start, the user's replies at the end.
 */
class DirectReplyAdapter : RecyclerView.Adapter<DirectReplyAdapter.MessageViewHolder>() {

    /**
     * Kept in arrival order; a replaced entry keeps its position.
     */
    private val messages = mutableListOf<NotificationMessage>()

    /**
     * A message already shown (same message id, NotificationMessage.areItemsTheSame) is replaced in
     * place; any other is appended at the end.
     */
    fun appendOrUpdate(collection: Collection<NotificationMessage>) {
        collection.forEach { message ->
            val index = messages.indexOfFirst { it.areItemsTheSame(message) }
            // Unchanged contents send no notification, so a repeated batch causes no rebind. A
            // duplicate within one collection is appended first, and its later copies update it in
            // place.
            if (index >= 0) {
                if (!messages[index].areContentsTheSame(message)) {
                    messages[index] = message
                    notifyItemChanged(index)
                }
            } else {
                messages.add(message)
                // The new item is always last, so its position is size - 1 after the add; for
                // example, a third message goes to position 2.
                notifyItemInserted(messages.size - 1)
            }
        }
    }

    override fun getItemCount(): Int = messages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val container = FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // 8 dp converted to pixels for the screen density and truncated; for example, 24 px at
        // density 3.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, parent.resources.displayMetrics).toInt()
        val text = TextView(parent.context).apply { setPadding(padding, padding, padding, padding) }
        // The TextView wraps its content so that the gravity set while binding can move it within
        // the full-width container.
        container.addView(text, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ))
        return MessageViewHolder(container, text)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val message = messages[position]
        // Text and gravity are set on every bind because a recycled holder may last have shown a
        // message of the other direction. The cast below holds because onCreateViewHolder attached
        // the TextView with FrameLayout.LayoutParams.
        holder.text.text = message.message
        (holder.text.layoutParams as FrameLayout.LayoutParams).gravity =
            if (message.direction == 0) Gravity.START else Gravity.END
    }

    class MessageViewHolder(container: FrameLayout, val text: TextView) : RecyclerView.ViewHolder(container)
}
