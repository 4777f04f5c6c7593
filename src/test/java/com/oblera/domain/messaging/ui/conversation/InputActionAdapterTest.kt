/*
 * Checks how InputActionAdapter sizes its template items in a horizontal RecyclerView: a single
 * item gets MATCH_PARENT width, and once a second item is inserted before it, both get
 * WRAP_CONTENT. MessagingUI is initialised before the adapter is made, since the adapter's two
 * resource providers are read from it. Each change goes through syncList with a DiffUtil result,
 * then the list is measured and laid out at 1000 by 200 so its children carry the layout params
 * the adapter set.
 */
package com.oblera.domain.messaging.ui.conversation

import android.app.Application
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.fenlelia.messaging.core.conversation.data.model.MessageTemplate
import com.oblera.domain.messaging.ui.MessagingUI
import com.oblera.domain.messaging.ui.MessagingUiConfiguration
import com.oblera.domain.messaging.ui.base.adapters.UpdatedValues
import com.oblera.domain.messaging.ui.messagetemplate.MessageTemplateAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.alvotia.belarus.messaging.ObjectLocator

@RunWith(RobolectricTestRunner::class)
class InputActionAdapterTest {

    // The only template fills the width; once another comes before it, both wrap their text.
    @Test
    fun anItemInsertedBeforeTheOnlyOneLeavesNoneFullWidth() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        MessagingUI.initializeSdk(MessagingUiConfiguration(ObjectLocator.getInstance(app)))
        val adapter = InputActionAdapter({ _, _, _, _ -> }, object : MessageTemplateAction {
            override fun onMessageTemplateClick(messageTemplate: MessageTemplate) = Unit
        }, app, MessagingUI.integrationProviderResourceProvider, MessagingUI.integrationActionResourceProvider)
        val list = RecyclerView(app).apply {
            layoutManager = LinearLayoutManager(app, RecyclerView.HORIZONTAL, false)
            itemAnimator = null
            this.adapter = adapter
        }
        val available = template("1", "Is it still available?")
        show(list, adapter, listOf(available))
        // With one item, getChildAt(0) is its only laid-out view.
        assertEquals(RecyclerView.LayoutParams.MATCH_PARENT, list.getChildAt(0).layoutParams.width)

        show(list, adapter, listOf(template("2", "Can I pick it up today?"), available))
        assertEquals(listOf(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT),
            list.children.map { it.layoutParams.width }.toList())
    }

    private fun template(id: String, text: String) =
        InputActionItem(messageTemplate = MessageTemplate(id, text, "text", null, null, null))

    private fun show(list: RecyclerView, adapter: InputActionAdapter, items: List<InputActionItem>) {
        // The diff is taken from adapter.items as they stand before syncList, so each call
        // describes the change from the previous list to items; the second call puts template "2"
        // in front of "1".
        adapter.syncList(UpdatedValues(items, DiffUtil.calculateDiff(AdapterDiffCallback(adapter.items, items))))
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 200)
    }
}
