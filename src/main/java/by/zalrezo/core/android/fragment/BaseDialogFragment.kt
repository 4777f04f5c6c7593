package by.zalrezo.core.android.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import delegate.ViewDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

open class BaseDialogFragment : DialogFragment() {
    private val bindedViews = mutableListOf<View>()

    var fragmentScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        get() {
            // The scope is cancelled in onDestroy; later access gets a new active scope rather
            // than one that ignores launches.
            if (field.isActive.not()) {
                field = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
            }
            return field
        }

    /**
     * Finds the view with [id] in the fragment's view and remembers it
     * until onDestroyView. Throws if the fragment's view is not inflated yet.
     */
    private fun <T : View> internalBindView(@IdRes id: Int): T {
        val view = view
            ?: throw RuntimeException("View must be inflated before using bindView() + ${this.javaClass.simpleName}")
        val childView: T = view.findViewById(id)
        // Kept only until onDestroyView clears the list, so views from a destroyed layout are not
        // held by this fragment.
        bindedViews += childView as View
        return childView
    }

    /**
     * Delegate that resolves the view with [id] from the fragment's view.
     */
    fun <T : View> bindView(id: Int) = ViewDelegate<BaseDialogFragment, T> { _, _ ->
        internalBindView(id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onInject()
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so no coroutine resumes into a fragment that is
        // finishing teardown.
        fragmentScope.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super so the list is emptied once the view hierarchy is gone; the next
        // inflation binds fresh views.
        bindedViews.clear()
    }

    /**
     * Called from onCreate; subclasses inject their dependencies here.
     */
    open fun onInject() {}
}
