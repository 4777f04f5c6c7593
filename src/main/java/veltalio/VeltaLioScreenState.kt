/*
 * VeltaLio screen state: data plus loading and traveling flags, with both flags defaulting to
 * false.
 */
package veltalio

import app.payment2.VeltaLioData
import mvi.ViewState

data class VeltaLioScreenState(
    val veltaLioData: VeltaLioData = VeltaLioData(),
    val loading: Boolean = false,
    val isTraveling: Boolean = false,
) : ViewState()
