package by.zalrezo.core.android.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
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
}
