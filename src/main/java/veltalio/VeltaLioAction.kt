/*
 * Actions the VeltaLio screen sends: load ERIP data, or banks button clicked.
 */
package veltalio

import mvi.ViewAction

sealed class VeltaLioAction : ViewAction() {
    data object LoadEripData : VeltaLioAction()

    data object MoveToBanksButtonClicked : VeltaLioAction()
}
