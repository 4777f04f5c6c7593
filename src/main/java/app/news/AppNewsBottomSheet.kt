/*
 * Shows a bottom-sheet dialog whose Compose content is a promo from the injected FeatureProvider.
 * The component is built lazily from the fragment's dependencies, and onCreate injects the
 * mediator before onCreateView reads it. When the dialog is shown, the sheet gets rounded top
 * corners and opens fully expanded. The promo's openBuyVas callback closes the sheet.
 */
package app.news

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import app.di4.fragmentDependencies
import app.fragment.PaddedBottomSheetFragment
import app.main.ComponentFactory
import app.main.MainComponent
import app.main.MainFeatureDependencies
import app.mediator.FeatureProvider
import by.zalrezo.re.ui.compose.ComposeView as composeView
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import com.google.android.material.shape.ShapeAppearanceModel as CornerShape
import com.google.android.material.shape.MaterialShapeDrawable as CornerShapeDrawable

class AppNewsBottomSheet : PaddedBottomSheetFragment() {

    /**
     * Because the component is lazy, the dependency lookup in createComponent runs on first
     * access, which is the injection in onCreate.
     */
    val component: MainComponent by lazy { createComponent(this) }

    @Inject
    lateinit var mediator: FeatureProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before onCreateView, because mediator is lateinit and reading it
        // uninjected throws.
        component.injectAppNewsBottomSheet(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the superclass returns a BottomSheetDialog and throws
        // ClassCastException otherwise.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.setOnShowListener { setupBottomSheet(dialog, this, it) }
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // dismissAllowingStateLoss closes the sheet without throwing if the fragment state has
        // already been saved.
        return composeView {
            with(mediator.vasPromoNavigator) {
                showPromo(modifier = Modifier, openBuyVas = {
                    dismissAllowingStateLoss()
                })
            }
        }
    }

    companion object {
        fun newInstance(): AppNewsBottomSheet = AppNewsBottomSheet()

        /**
         * The MainFeatureDependencies entry is looked up by class, and the cast fails if that
         * entry is missing or of another type.
         */
        private fun createComponent(c: AppNewsBottomSheet): MainComponent {
            return ComponentFactory.factory()
                .create(c.fragmentDependencies()[MainFeatureDependencies::class.java] as MainFeatureDependencies)
        }

        // Styles the sheet's background and opens it fully expanded, skipping the collapsed state.
        private fun setupBottomSheet(
            dialog: BottomSheetDialog,
            sheet: AppNewsBottomSheet,
            dialogInterface: DialogInterface,
        ) {
            // findViewById can return null, and every later step is null-safe, so a missing view
            // leaves the sheet unstyled and unexpanded.
            val bottomSheet: View? =
                dialog.findViewById(R.id.design_bottom_sheet)

            // Only the top corners use paddingPx as their radius, while the bottom corners stay
            // square; this replaces whatever background the view had.
            bottomSheet?.background = CornerShapeDrawable(
                CornerShape.builder()
                    .setTopLeftCornerSize(sheet.paddingPx)
                    .setTopRightCornerSize(sheet.paddingPx)
                    .build()
            )

            (bottomSheet?.let { BottomSheetBehavior.from(it) })?.apply {
                updateState()
            }
        }

        private fun BottomSheetBehavior<*>.updateState() {
            state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed set, dragging the sheet down hides it instead of stopping at the
            // collapsed height.
            skipCollapsed = true
        }
    }

}
