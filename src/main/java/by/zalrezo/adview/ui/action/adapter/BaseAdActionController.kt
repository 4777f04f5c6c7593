/*
 * Epoxy controller base whose click listener is lateinit, so it must be assigned before being read
 * or Kotlin throws.
 */
package by.zalrezo.adview.ui.action.adapter

import by.zalrezo.adview.ui.action.OnActionItemClickListener

import com.airbnb.epoxy.EpoxyController

abstract class BaseAdActionController : EpoxyController() {
    lateinit var itemClickListener: OnActionItemClickListener
}
