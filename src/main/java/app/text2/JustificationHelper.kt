/*
 * Wraps the builder's justification setter, which StaticLayoutFactory calls only on API 26+.
 */
package app.text2

import android.text.StaticLayout

object JustificationHelper {

    @JvmStatic
    fun applyJustificationMode(builder: StaticLayout.Builder, justificationMode: Int) {
        builder.setJustificationMode(justificationMode)
    }
}
