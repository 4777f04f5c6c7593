/*
 * Base RecyclerView view holder whose subclasses bind one item of type T in initialise.
 */
package com.oblera.domain.messaging.ui.base.renderers

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class RendererViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

  abstract fun initialise(item: T)
}
