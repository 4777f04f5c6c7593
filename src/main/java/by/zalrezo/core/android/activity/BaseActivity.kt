package by.zalrezo.core.android.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import app.core.ViewFactoryProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

/**
 * Base of the app's activities: runs the subclass's injection hook before the activity is
 * created, so @Inject fields are set when the subclass's onCreate body runs, and offers a
 * coroutine scope tied to the activity.
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * Scope cancelled in onDestroy; a new one is created on access once cancelled.
     */
    var activityScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        get() {
            if (field.isActive.not()) {
                field = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
            }
            return field
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        injectDependencies()
        onInject()
        inject()
        initDependencies()
        super.onCreate(savedInstanceState)
    }

    /**
     * Views a layout names by a mediator widget interface (SearchWidget, BasketCounterWidget…) are built by the
     * application's view factory (the router's WidgetFactory); a null answer leaves the name to the default inflation.
     */
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
        (application as? ViewFactoryProvider)?.getViewFactory()?.createView(context, name, attrs)
            ?: super.onCreateView(parent, name, context, attrs)

    override fun onDestroy() {
        activityScope.cancel()
        super.onDestroy()
    }

    /**
     * Injection hooks, called in this order before super.onCreate; subclasses override the one
     * they use to build their component and inject themselves.
     */
    open fun injectDependencies() {}

    open fun onInject() {}

    open fun inject() {}

    open fun initDependencies() {}

    /**
     * Lays the screen out behind the system bars and pads the container with [containerId] by their insets, so
     * its content stays clear of them; with [withIme] the bottom padding also follows the keyboard.
     */
    fun setupScreenContainer(activity: Activity, @IdRes containerId: Int, withIme: Boolean = false) {
        val container = activity.findViewById<View>(containerId) ?: return
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        ViewCompat.setOnApplyWindowInsetsListener(container) { view, insets ->
            val types = WindowInsetsCompat.Type.systemBars() or
                if (withIme) WindowInsetsCompat.Type.ime() else 0
            val bars = insets.getInsets(types)
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            insets
        }
    }
}
