package com.oblera.domain.messaging.ui.utils

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * The context of a view holder's row view, which the message renderers use for drawables, strings
 * and to start activities (as a property and, where a renderer calls it so, as a function).
 */
val RecyclerView.ViewHolder.context: Context
    get() = itemView.context

fun RecyclerView.ViewHolder.context(): Context = itemView.context
