/*
 * Declares member injection for the ad insertion screens: one abstract method per fragment or
 * bottom sheet dialog, nine in all, each filling the given screen's dependencies. An injector
 * comes from the nested Factory, which needs AdInsertionDependencies, so the host must supply
 * those before any screen can be injected.
 */
package solranor.di

import by.zalrezo.solranor.ui.adinsertion.AdInsertionDraftBottomSheetDialog
import by.zalrezo.solranor.ui.adinsertion.AddNewParamsRequestFragment
import by.zalrezo.solranor.ui.adinsertion.AdvertInsertionFragment
import by.zalrezo.solranor.ui.adinsertion.FillAccountInfoBottomSheetDialog
import by.zalrezo.solranor.ui.adinsertion.FillSelfEmployedInfoBottomSheetDialog
import by.zalrezo.solranor.ui.category.CategoryFragment

import app.jalvavik.AdvertInsertionJalvaVikFragment
import solranor.successwithpayment.AdvertInsertionSuccessWithPaymentFragment
import obbera.AdvertInsertionObbeRaFragment

abstract class AdInsertionInjector {

    abstract fun injectDraftBottomSheet(dialog: AdInsertionDraftBottomSheetDialog)

    abstract fun injectAddNewParams(fragment: AddNewParamsRequestFragment)

    abstract fun injectAdvertInsertion(fragment: AdvertInsertionFragment)

    abstract fun injectAccountInfoBottomSheet(dialog: FillAccountInfoBottomSheetDialog)

    abstract fun injectSelfEmployedInfoBottomSheet(dialog: FillSelfEmployedInfoBottomSheetDialog)

    abstract fun injectCategory(fragment: CategoryFragment)

    abstract fun injectAdvertInsertionJalvaVik(fragment: AdvertInsertionJalvaVikFragment)

    abstract fun injectAdvertInsertionSuccessWithPayment(fragment: AdvertInsertionSuccessWithPaymentFragment)

    abstract fun injectAdvertInsertionObbeRa(fragment: AdvertInsertionObbeRaFragment)

    /**
     * Turns an AdInsertionDependencies instance into an injector; the feature's screens then go
     * through their matching inject method.
     */
    interface Factory {
        fun create(advertInsertionDependencies: AdInsertionDependencies): AdInsertionInjector
    }
}
