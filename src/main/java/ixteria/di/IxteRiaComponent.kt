/*
 * Declares a component that injects a PhotoPickerActivity; its Factory builds it from
 * IxteRiaFeatureDependencies.
 */
package ixteria.di

import by.zalrezo.photopicker.ui.PhotoPickerActivity

internal interface IxteRiaComponent {

    fun inject(ixteRiaFragment: PhotoPickerActivity)

    interface Factory {
        fun create(ixteRiaFeatureDependencies: IxteRiaFeatureDependencies): IxteRiaComponent
    }
}
