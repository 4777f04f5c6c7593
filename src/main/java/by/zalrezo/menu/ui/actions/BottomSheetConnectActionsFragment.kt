/*
 * Shows a bottom sheet that lists every ConnectItem value and hands the tapped one to a callback
 * the caller supplies. A caller gets an instance from create(), registers the callback with the
 * chaining onConnectItemClick overload, then shows the sheet. The controller is only built in
 * onViewCreated, so connectController is unset until the view exists. A tap runs the callback, if
 * one was set, and always dismisses the sheet.
 */
package by.zalrezo.menu.ui.actions

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.menu.R
import by.zalrezo.menu.ui.actions.adapter.ConnectItemsController
import by.zalrezo.re.ui.widget.bottomsheet.BaseBottomSheetFragment
import entities.ConnectItem
import by.zalrezo.resources.R as ResourcesR

class BottomSheetConnectActionsFragment : BaseBottomSheetFragment(), ConnectItemsController.ItemListener {

    companion object {

        fun create(): BottomSheetConnectActionsFragment {
            val bottomSheet = BottomSheetConnectActionsFragment()
            return bottomSheet
        }
    }

    override val layout: Int
        get() = R.layout.a

    override val title: String
        get() = getString(ResourcesR.string.S8)

    private val recycler: RecyclerView by bindView(R.id.K)
    lateinit var connectController: ConnectItemsController

    private var onConnectClickListener: ((ConnectItem) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        connectController = ConnectItemsController(this)
        recycler.adapter = connectController.adapter
        recycler.layoutManager = LinearLayoutManager(context)
        connectController.items = ConnectItem.values()
    }

    override fun onConnectItemClick(connectItem: ConnectItem) {
        onConnectClickListener?.invoke(connectItem)
        dismiss()
    }

    /**
     * Builder-style setter that shares its name with the listener callback; it returns this so it
     * can be chained onto create().
     */
    fun onConnectItemClick(onConnectClickListener: (ConnectItem) -> Unit): BottomSheetConnectActionsFragment {
        this.onConnectClickListener = onConnectClickListener
        return this
    }
}
