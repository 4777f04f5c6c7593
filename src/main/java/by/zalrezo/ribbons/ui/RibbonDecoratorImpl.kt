/*
 * Decorates ribbon TextViews asynchronously. Each request launches a coroutine on the supplied
 * scope; the coroutine looks up the ribbon by type from the interactor, tints a RibbonDrawable
 * background with the ribbon's color and sets its label. Work still pending is tracked per widget,
 * so a newer decorate call or a clear cancels the older job for that view.
 */
package by.zalrezo.ribbons.ui

import android.widget.TextView
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.ribbons.interactor.RibbonsInteractor
import app.listing.ribbon.RibbonDrawable
import androidx.core.graphics.drawable.DrawableCompat as TintUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.device.LocaleSource

/**
 * Implementation which works with ribbon data from [RibbonsInteractor].
 * Decorator will fetch all ribbons data, find ribbon by its type
 * to decorate ribbon widget with background color and text label
 */
class RibbonDecoratorImpl(
    private val ribbonsInteractor: RibbonsInteractor,
    private val locale: LocaleSource,
    private val scope: CoroutineScope
) : RibbonDecorator {

    /**
     * Plain HashMap with no locking. It holds at most one job per widget, which the next
     * decorateRibbon replaces or clear removes.
     */
    private val jobs = HashMap<TextView, Job>()

    /** A decoration still loading for this widget is dropped too. */
    override fun clear(ribbonWidget: TextView) {
        jobs.remove(ribbonWidget)?.cancel()
        super.clear(ribbonWidget)
    }

    override fun decorateRibbon(
        ribbonType: String,
        ribbonWidget: TextView,
        roundBottomLeftCorner: Boolean
    ) {
        // Cancelling first stops an earlier, slower lookup from overwriting a recycled view with a
        // stale ribbon.
        jobs.remove(ribbonWidget)?.cancel()
        // Main.immediate runs the block on the main thread without an extra dispatch when already
        // there, so the view updates happen on that thread.
        jobs[ribbonWidget] = scope.launch(Dispatchers.Main.immediate) {
            // An unknown ribbonType ends the job and leaves the widget untouched.
            val ribbon = ribbonsInteractor.getRibbons()
                .get(ribbonType)
                ?: return@launch

            val background = ribbonWidget.background
            // An existing RibbonDrawable is reused and retinted; roundBottomLeftCorner only takes
            // effect when a new drawable is built.
            val ribbonDrawable =
                if (background is RibbonDrawable) {
                    background
                } else {
                    RibbonDrawable(ribbonWidget.context, roundBottomLeftCorner)
                }.also {
                    // mutate() keeps the tint from reaching other drawables that share the same
                    // constant state.
                    TintUtils.setTint(
                        it.mutate(),
                        ribbon.color
                    )
                }
            ribbonWidget.background = ribbonDrawable
            val localizedLabel = ribbon.label
            // A label from the ribbon data takes precedence over labelResId. If both are null, the
            // text is left unchanged.
            if (localizedLabel != null) {
                ribbonWidget.text = localizedLabel.localizeString(locale)
            } else {
                ribbon.labelResId?.let(ribbonWidget::setText)
            }
        }
    }
}
