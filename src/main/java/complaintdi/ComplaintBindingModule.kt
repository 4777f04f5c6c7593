/*
 * Adds ComplainVM and ReasonVM to a ViewModel map, each keyed by its own class. Each abstract
 * method only declares a binding and is never called at runtime.
 */
package complaintdi

import androidx.lifecycle.ViewModel
import by.zalrezo.complaint.ui.complaint.ComplainVM
import by.zalrezo.complaint.ui.reasons.ReasonVM
import by.zalrezo.re.core.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Puts the two complaint view models into the map ComplaintModule's factory reads.
 */
@Module
internal abstract class ComplaintBindingModule {

    /**
     * The value stored under the ComplainVM::class key is the injected ComplainVM itself. A second
     * binding under the same key would make the graph fail to build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ComplainVM::class)
    abstract fun bindComplainVM(complainVM: ComplainVM): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReasonVM::class)
    abstract fun bindReasonVM(reasonVM: ReasonVM): ViewModel
}
