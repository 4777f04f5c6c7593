/*
 * Dagger component that injects the Mediator into action classes. Each action calls inject on
 * itself before reading its @Inject fields. The companion keeps one process-wide instance, built
 * on the first get from the given dependencies. The nested component lets a Dagger component built
 * around a Mediator serve as those dependencies.
 */
package by.zalrezo.actions.di

import by.zalrezo.actions.solranor.AdvertEditAction
import by.zalrezo.actions.adview.OpenSoltaDex
import by.zalrezo.actions.listing.OpenCustomListingAction
import by.zalrezo.actions.listing.OpenFilteredListingAction
import by.zalrezo.actions.listing.UserAdvertsAction
import by.zalrezo.actions.myads.OpenMyAdsAction
import by.zalrezo.actions.myorders.OpenMyOrdersAction
import by.zalrezo.actions.screen.OpenScreenAction
import by.zalrezo.actions.url.OpenUrlAction
import by.zalrezo.actions.user.OpenResetPasswordAction
import by.zalrezo.actions.vas.VasAction
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.mediator.Mediator

import dagger.Component

@PerFeature
@Component(
    dependencies = [
        ActionsFeatureDependencies::class
    ]
)
abstract class ActionsFeatureComponent {

    /**
     * There is one overload per injectable action. OpenAppMarketAction has none, so it cannot be
     * injected through this component.
     */
    abstract fun inject(action: OpenSoltaDex)

    abstract fun inject(action: OpenCustomListingAction)

    abstract fun inject(action: OpenFilteredListingAction)

    abstract fun inject(action: OpenScreenAction)

    abstract fun inject(action: AdvertEditAction)

    abstract fun inject(action: OpenResetPasswordAction)

    abstract fun inject(action: OpenUrlAction)

    abstract fun inject(action: UserAdvertsAction)

    abstract fun inject(action: VasAction)

    abstract fun inject(action: OpenMyAdsAction)

    abstract fun inject(action: OpenMyOrdersAction)

    companion object {
        // Holds the single built component; it stays null until the first get.
        private var notificationsFeatureComponent: ActionsFeatureComponent? = null

        fun get(actionsFeatureDependencies: ActionsFeatureDependencies): ActionsFeatureComponent {
            // Only the first call's dependencies are used. A later call with different
            // dependencies still receives the first component.
            if (notificationsFeatureComponent == null) {
                notificationsFeatureComponent =
                    DaggerActionsFeatureComponent.builder().actionsFeatureDependencies(
                        actionsFeatureDependencies
                    ).build()
            }
            return notificationsFeatureComponent!!
        }
    }

    @PerFeature
    @Component(
        dependencies = [Mediator::class]
    )
    /**
     * Because Mediator is a component dependency, Dagger can bind the Mediator instance itself,
     * and that instance is what mediator() returns.
     */
    interface ActionsFeatureDependenciesComponent : ActionsFeatureDependencies
}
