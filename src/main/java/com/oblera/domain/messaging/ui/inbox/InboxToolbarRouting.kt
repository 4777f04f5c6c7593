package com.oblera.domain.messaging.ui.inbox

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.MenuRes
import androidx.annotation.PluralsRes
import androidx.appcompat.widget.Toolbar

/**
 * The toolbars of the inbox: the main one and the one shown while conversations are selected in
 * bulk, with the menu and item ids the inbox reacts to.
 */
interface InboxToolbarRouting {
    fun inflateToolbar(activity: Activity, view: View, inboxFragment: InboxFragment): Toolbar?

    fun provideBulkSelectionToolbar(activity: Activity, rootView: View): Toolbar

    fun provideDeactivateBulkSelectionIcon(): Drawable?

    @MenuRes
    fun provideBulkSelectionMenu(): Int

    @IdRes
    fun provideDeleteItemId(): Int

    @IdRes
    fun provideCancelSelectionItemId(): Int

    @IdRes
    fun provideSelectAllItemId(): Int

    @IdRes
    fun provideOptionsItemId(): Int

    @PluralsRes
    fun provideBulkSelectionToolbarTitle(): Int
}
