package com.fenlelia.trust.common.ui

import android.content.Context
import android.util.AttributeSet

import com.fenlelia.trust.common.core.config.LoadCallbacks

/**
 * A [TrustBaseVMView] fed by a loader keyed by K: the loaded M reaches the view through [callbacks].
 */
abstract class TrustBaseLoaderView<K, M, VM> : TrustBaseVMView<VM> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    abstract val callbacks: LoadCallbacks<M>
}
