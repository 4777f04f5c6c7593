package com.oblera.domain.messaging.ui.inbox

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import com.oblera.domain.messaging.ui.R
import java.lang.ref.WeakReference

/**
 * The library's default inbox toolbars (MessagingUiConfiguration's default): the main toolbar is
 * the one of the inbox layout (mc_inbox_toolbar), the bulk-selection toolbar the second one of that
 * layout (mc_inbox_bulk_selection_toolbar), hidden until a row is long-clicked. The bulk-selection
 * menu has the four items the inbox reacts to (delete, cancel selection, select all, options).
 * The title shows the number of selected conversations alone: the sources give no words for it.
 */
open class MessagingInboxToolbarRouting : InboxToolbarRouting {

    /** The activity of the last bulk-selection toolbar, for its navigation icon (asked for right after). */
    private var activity: WeakReference<Activity>? = null

    override fun inflateToolbar(activity: Activity, view: View, inboxFragment: InboxFragment): Toolbar? =
        view.findViewById(R.id.mc_inbox_toolbar)

    override fun provideBulkSelectionToolbar(activity: Activity, rootView: View): Toolbar {
        this.activity = WeakReference(activity)
        return rootView.findViewById(R.id.mc_inbox_bulk_selection_toolbar)
    }

    override fun provideDeactivateBulkSelectionIcon(): Drawable? =
        activity?.get()?.let { AppCompatResources.getDrawable(it, R.drawable.basic_ic_close_thin) }

    override fun provideBulkSelectionMenu(): Int = R.menu.mc_inbox_bulk_selection_menu

    override fun provideDeleteItemId(): Int = R.id.mc_inbox_bulk_selection_delete

    override fun provideCancelSelectionItemId(): Int = R.id.mc_inbox_bulk_selection_cancel

    override fun provideSelectAllItemId(): Int = R.id.mc_inbox_bulk_selection_select_all

    override fun provideOptionsItemId(): Int = R.id.mc_inbox_bulk_selection_options

    override fun provideBulkSelectionToolbarTitle(): Int = R.plurals.mc_inbox_bulk_selection_title
}
