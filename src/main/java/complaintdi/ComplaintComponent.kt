/*
 * Builds the complaint graph from the bindings of ComplaintModule and ComplaintBindingModule plus
 * the getters of ComplaintDependencies. A caller gets the component through Factory.create with a
 * dependencies object, then calls inject on ComplainActivity or ReasonActivity before that
 * activity uses its injected members.
 */
package complaintdi

import app.complaint.ComplaintDependencies
import by.zalrezo.complaint.ui.complaint.ComplainActivity
import by.zalrezo.complaint.ui.reasons.ReasonActivity
import dagger.Component

/**
 * The complaint screens' graph; everything from outside comes from ComplaintDependencies.
 */
@Component(
    modules = [ComplaintModule::class, ComplaintBindingModule::class],
    dependencies = [ComplaintDependencies::class]
)
abstract class ComplaintComponent {

    abstract fun inject(activity: ComplainActivity)

    abstract fun inject(activity: ReasonActivity)

    @Component.Factory
    interface Factory {
        fun create(dependencies: ComplaintDependencies): ComplaintComponent
    }
}
