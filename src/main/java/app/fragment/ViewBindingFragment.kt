package app.fragment

import by.zalrezo.core.android.fragment.BaseFragment

/**
 * Base of the screens' fragments: the view lookups of [BaseFragment] (bindView, reset for every
 * new view) plus the [onSetupViews] hook, where a fragment injects what its views need. The hook
 * runs in onCreate, before onCreateView.
 */
open class ViewBindingFragment : BaseFragment() {

    override fun onInject() {
        super.onInject()
        onSetupViews()
    }

    /** Called from onCreate, before the view is created; subclasses inject their dependencies here. */
    open fun onSetupViews() {}
}
