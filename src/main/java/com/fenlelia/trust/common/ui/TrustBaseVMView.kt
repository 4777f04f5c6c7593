/*
 * Base for views that display a view model of type VM. Assigning viewModel calls
 * trustVisible(true) and binds the value at once, or calls trustVisible(false) when the value is
 * null. setup stores the config and then either binds the current model or calls clearView.
 * Subclasses supply bindViewModel and clearView.
 */
package com.fenlelia.trust.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.fenlelia.trust.common.core.config.TrustConfig
import com.fenlelia.trust.common.util.trustVisible

abstract class TrustBaseVMView<VM> : TrustBaseView {
    protected var config: TrustConfig? = null
        private set

    var viewModel: VM? = null
        set(value) {
            field = value
            // Binding runs on every non-null assignment, even before setup, so config may still be
            // null inside bindViewModel.
            if (value != null) {
                trustVisible(true)
                bindViewModel(value)
            } else {
                trustVisible(false)
            }
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setup(config: TrustConfig) {
        this.config = config
        // In edit mode neither bindViewModel nor clearView runs; only the config is stored.
        if (!isInEditMode) viewModel?.let { bindViewModel(it) } ?: clearView()
    }

    protected abstract fun bindViewModel(viewModel: VM)

    protected abstract fun clearView()

    /**
     * Set the visibility of the view's children.
     *
     * @param visible whether the children are shown.
     * @param hiddenType visibility applied to the children when hidden.
     */
    protected fun setChildrenVisible(
        visible: Boolean,
        hiddenType: Int = View.GONE
    ) {
        (0 until childCount).forEach { getChildAt(it).trustVisible(visible, hiddenType) }
    }
}
