/*
 * Abstract injector for the security screens, built from SecurityFeatureDependencies through
 * Factory. Each inject method supplies the dependencies of one activity type.
 */
package cy

import by.zalrezo.security.ui.security.SecurityActivity
import by.zalrezo.security.ui.sessions.BrareNiaActivity
import by.zalrezo.security.ui.success.SecurityDeleteProfileSuccessActivity

internal abstract class SecurityComponent {

    abstract fun inject(app: SecurityActivity)
    abstract fun injectDeleteSuccess(activity: SecurityDeleteProfileSuccessActivity)
    abstract fun injectSessions(activity: BrareNiaActivity)

    interface Factory {
        // Each call builds a new component from the given dependencies.
        fun create(deps: SecurityFeatureDependencies): SecurityComponent
    }
}
