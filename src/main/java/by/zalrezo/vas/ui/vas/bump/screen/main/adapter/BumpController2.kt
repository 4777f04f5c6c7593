/*
 * Turns a list of bump items into Epoxy rows for the bump screen. Setting items stores the list
 * and asks Epoxy to rebuild, which calls buildModels. That method maps each item variant to its
 * own row model in list order. The single Listener passed in receives the events of all these
 * rows.
 */
package by.zalrezo.vas.ui.vas.bump.screen.main.adapter

import android.view.Gravity
import com.airbnb.epoxy.EpoxyController
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.R
import jr.HeaderModel
import jr.ModerationBaseModel
import jr.ModerationModel
import jr.PaymentOptionBaseModel
import jr.TextModel
import mr.BumpItem
import by.zalrezo.re.mediator.Mediator

class BumpController2(
    private val listener: Listener,
    private val mediator: Mediator
) : EpoxyController() {

    /**
     * Assign a whole new list to refresh the screen, because the setter is the only place that
     * requests a rebuild.
     */
    var items: List<BumpItem> = listOf()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        items.forEach {
            when (it) {
                is BumpItem.Item -> {
                    ItemModel().apply {
                        // Item rows use the item's own id, while the header, footer and moderation
                        // rows use fixed ids, so ids stay distinct only while a list holds at most
                        // one of each of those.
                        id(it.id)
                        setItem(it)
                        setListener(listener)
                    }.also(::add)
                }

                is BumpItem.Header -> {
                    HeaderModel().apply {
                        id("header")
                        setTitle(it.title)
                        setListener(listener)
                    }.also(::add)
                }

                is BumpItem.Footer -> {
                    TextModel().apply {
                        id("footer")
                        setText(it.text)
                        setGravity(Gravity.CENTER)
                        // Padding is given in dp and converted to pixels, so 8 dp becomes 16 px on
                        // a screen with density 2.
                        setPaddingTop(Android.dpToPxInt(8))
                        setPaddingBottom(Android.dpToPxInt(8))
                        setStyle(R.style.FooterText)
                    }.also(::add)
                }

                is BumpItem.Moderation -> {
                    ModerationModel().apply {
                        id("onModeration")
                        setMediator(mediator)
                        setModeration(it.moderation)
                        setCallbacks(listener)
                    }.also(::add)
                }

                else -> {}
            }
        }
    }

    /**
     * Merges the callbacks that item, payment option and moderation rows expect, so one object can
     * serve all of them.
     */
    interface Listener :
        ItemBaseModel.Listener,
        PaymentOptionBaseModel.Callbacks,
        ModerationBaseModel.Callbacks
}
