/*
 * A BottomSheetDialog that lists SheetItems in a RecyclerView, dismisses itself after an item is
 * clicked and closes when swiped hidden. setData must run before the first show: onCreate attaches
 * the lateinit adapter, and reading it unset throws UninitializedPropertyAccessException. onCreate
 * sets the content view first, because finding the list and the sheet behavior both depend on the
 * inflated view being in place.
 */
package com.oblera.android.rocket.northstarui.components.sheet.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.oblera.android.rocket.northstarui.R
import com.oblera.android.rocket.northstarui.components.sheet.NorthstarSheetAdapter
import com.oblera.android.rocket.northstarui.components.sheet.SheetItem

class NorthstarSheetDialog(context: Context) : BottomSheetDialog(context) {
    private lateinit var container: RecyclerView
    private lateinit var adapter: NorthstarSheetAdapter<out SheetItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(context, R.layout.layout_northstar_sheet_dialog, null)
        // BottomSheetDialog places the view inside its sheet container, whose layout params hold
        // the BottomSheetBehavior that initBehaviour reads.
        setContentView(view)

        initViews(view)
        initBehaviour(view)
        initDialogSize()
        updateDataList()
    }

    private fun initDialogSize() {
        // Both dimensions are set to MATCH_PARENT, so the dialog window fills the screen.
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    private fun initViews(root: View) {
        container = root.findViewById(R.id.bottom_sheet_items)
    }

    private fun initBehaviour(root: View) {
        val parent = root.parent as View
        val layoutParams = parent.layoutParams as CoordinatorLayout.LayoutParams
        // This cast holds only because setContentView put the view inside the dialog's bottom
        // sheet frame.
        val behavior = layoutParams.behavior as BottomSheetBehavior<*>
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Once the sheet is dragged fully hidden, the dialog is closed as well.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    this@NorthstarSheetDialog.dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    private fun updateDataList() {
        container.layoutManager = LinearLayoutManager(context)
        // This attaches the adapter that setData stored.
        container.adapter = adapter
    }

    /**
     * onCreate runs only once, so calling this after the first show stores a new adapter that the
     * RecyclerView never receives.
     */
    fun <T : SheetItem> setData(data: List<T>, onItemClickListener: (T) ->  Unit) {
        val itemClickListener: (T) -> Unit = {
            onItemClickListener(it)
            dismiss()
        }
        adapter = NorthstarSheetAdapter(data, itemClickListener)
    }
}
