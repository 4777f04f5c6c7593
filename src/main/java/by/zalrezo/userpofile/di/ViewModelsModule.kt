/*
 * Registers the profile and feedback view models in a map keyed by their class, which
 * UserProfileModule turns into the ViewModelProvider.Factory.
 */
package by.zalrezo.userpofile.di

import androidx.lifecycle.ViewModel

import by.zalrezo.re.core.di.ViewModelKey
import by.zalrezo.userpofile.ui.feedback.UserFeedbackVM
import by.zalrezo.userpofile.ui.profile.UserProfileVM

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelsModule {

    /**
     * A new view model needs its own method with a distinct key; a duplicate key fails Dagger's
     * build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(UserProfileVM::class)
    abstract fun bindsUserListingContentVM(profileContentVM: UserProfileVM): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UserFeedbackVM::class)
    abstract fun bindsUserFeedbackVM(userFeedbackVM: UserFeedbackVM): ViewModel

}
