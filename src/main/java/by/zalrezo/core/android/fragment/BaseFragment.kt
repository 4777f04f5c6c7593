package by.zalrezo.core.android.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import delegate.ViewDelegate
import extensions.findViewChildAt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

open class BaseFragment : Fragment() {
    private val bindedViews = mutableListOf<ViewDelegate<BaseFragment, *>>()

    /**
     * Scope cancelled in onDestroy; a new one is created on access once cancelled.
     */
    var fragmentScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        get() {
            // Once onDestroy cancels the scope, the next access replaces it, so a reused instance
            // can still launch work.
            if (field.isActive.not()) {
                field = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
            }
            return field
        }

    /**
     * `true` while the fragment is not detached, not being removed and has a view.
     */
    val isAlive: Boolean
        get() = isDetached.not() && isRemoving.not() && view != null

    /**
     * Finds the view with [id] in the fragment's view. Throws if the
     * fragment's view is not inflated yet.
     */
    private fun <T : View> internalBindView(@IdRes id: Int): T {
        val view = view
            ?: throw RuntimeException("View must be inflated before using bindView() + ${this.javaClass.simpleName}")
        return view.findViewById(id)
    }

    /**
     * Delegate that resolves [id] with findViewChildAt, or `null` when the
     * fragment has no view. Reset in onViewCreated.
     */
    fun <T : ViewGroup> bindParentView(id: Int) =
        ViewDelegate<BaseFragment, T?> { _, _ ->
            view?.findViewChildAt<T>(id)
        }.also {
            // Registered so onViewCreated can reset it and the cached view from an earlier layout
            // is dropped.
            bindedViews += it
        }

    /**
     * Delegate that resolves the view with [id] from the fragment's view.
     * Reset in onViewCreated.
     */
    fun <T : View> bindView(id: Int) = ViewDelegate<BaseFragment, T> { _, _ ->
        internalBindView(id)
    }.also {
        bindedViews += it
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onInject()
    }

    override fun onDestroy() {
        fragmentScope.cancel()
        super.onDestroy()
    }

    /**
     * Called from onCreate; subclasses inject their dependencies here.
     */
    open fun onInject() {}

    /**
     * A fragment can get a new view after onDestroyView while keeping its delegates; resetting
     * here makes each delegate look up the view again in the new hierarchy.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindedViews.forEach {
            it.reset()
        }
    }

    fun setUpToolbar(toolbar: Toolbar, showTitle: Boolean) {
        // Does nothing when the host is not an AppCompatActivity or the fragment is detached,
        // since activity is null then.
        val activity = activity as? AppCompatActivity

        activity?.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                // The title is only turned off here, never turned back on, so an earlier hidden
                // title stays hidden when showTitle is true.
                if (showTitle.not()) setDisplayShowTitleEnabled(false)
            }
        }
    }

    @SuppressLint("NewApi")
    fun paintToolbarLight(toolbar: Toolbar, isLight: Boolean) {
    }
}
