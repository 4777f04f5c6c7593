package com.oblera.android.rocket.northstarui.components.sheet

import android.graphics.drawable.Drawable

/**
 * Item for a presentation in a Bottom Sheet dialog.
 */
abstract class SheetItem(){
    abstract fun getSheetTitle(): String
    /**
     * Null by default, which hides the icon in the list.
     */
    open fun getIconDrawable(): Drawable? {
        return null
    }
}
