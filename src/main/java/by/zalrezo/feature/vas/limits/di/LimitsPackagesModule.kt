/*
 * Wires the user-packages screens. UserPackagesInteractor loads data through the feature LimitsApi
 * and the categories interactor. It maps the results with a LimitPackage.Converter built from the
 * app's resources. The container view model is shared per component, while each content view model
 * gets a new instance.
 */
package by.zalrezo.feature.vas.limits.di

import by.zalrezo.category.interactor.CategoriesInteractor
import by.zalrezo.feature.vas.limits.analytics.VasLimitsTracker
import by.zalrezo.feature.vas.limits.backend.LimitsApi
import by.zalrezo.feature.vas.limits.interactor.UserPackagesInteractor
import by.zalrezo.feature.vas.limits.ui.data.LimitPackage
import by.zalrezo.feature.vas.limits.ui.packages.UserPackagesContainerVM
import by.zalrezo.feature.vas.limits.ui.packages.content.UserPackagesContentVM
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.rx.SchedulersProvider
import by.zalrezo.re.mediator.Mediator
import dagger.Module
import dagger.Provides

@Module
class LimitsPackagesModule {

    /**
     * The scoped interactor is shared by every UserPackagesContentVM, so its state lasts across
     * content screens.
     */
    @PerFeature
    @Provides
    fun providesUserPackgesInteractor(
        limitsApi: LimitsApi,
        categoriesInteractor: CategoriesInteractor,
        converter: LimitPackage.Converter
    ): UserPackagesInteractor {
        return UserPackagesInteractor(
            limitsApi,
            categoriesInteractor,
            converter
        )
    }

    @PerFeature
    @Provides
    fun providesUserPackagesContainerVM(mediator: Mediator, limitsTracker: VasLimitsTracker): UserPackagesContainerVM {
        // Scoped, and its @Binds is scoped too, so one instance serves the whole component.
        return UserPackagesContainerVM(mediator , limitsTracker)
    }

    @Provides
    fun providesUserPackagesContentVM(
        userPackagesInteractor: UserPackagesInteractor,
        mediator: Mediator
    ): UserPackagesContentVM {
        // Unscoped, so each request builds a new content view model over the shared interactor.
        return UserPackagesContentVM(userPackagesInteractor, mediator)
    }

    @PerFeature
    @Provides
    fun providesLimitPackageConverter(appProvider: AppProvider): LimitPackage.Converter {
        // Uses the application's Resources, so any text the converter produces comes from the app
        // context and not from an activity.
        return LimitPackage.Converter(appProvider.app().resources)
    }
}
