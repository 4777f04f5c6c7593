package com.fenlelia.trust.common.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.fenlelia.trust.common.core.config.TrustConfig

/**
 * Base of the trust views: a container that receives the [TrustConfig] through [setup].
 */
abstract class TrustBaseView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    open fun setup(config: TrustConfig) {}
}
