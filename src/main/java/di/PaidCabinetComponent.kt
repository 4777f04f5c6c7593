package di

import by.zalrezo.paidcabinet.ui.PaidCabinetActivity

/**
 * The paid cabinet's graph: injects PaidCabinetActivity with the view model factory of its screens
 * and the mediator. Built by Factory from PaidCabinetDependencies.
 */
abstract class PaidCabinetComponent {

    abstract fun inject(activity: PaidCabinetActivity)

    interface Factory {
        fun create(dependencies: PaidCabinetDependencies): PaidCabinetComponent
    }
}
