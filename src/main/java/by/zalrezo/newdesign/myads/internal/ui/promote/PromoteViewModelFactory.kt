/*
 * Builds the promote view model from the bottom sheet's factory with its ad id and type, ignoring
 * the key and the saved-state handle. The cast is unchecked, so callers must ask for the class
 * that factory returns.
 */
package by.zalrezo.newdesign.myads.internal.ui.promote

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

internal class PromoteViewModelFactory(owner: Fragment, defaultArgs: Bundle?, private val bottomSheet: PromoteBottomSheet) :
    AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T = bottomSheet
        .promoteVMFactory.create(bottomSheet.adID, bottomSheet.type) as T
}
