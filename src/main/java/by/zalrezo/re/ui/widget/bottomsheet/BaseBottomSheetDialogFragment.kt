/*
 * Shows subclass content inside a shared bottom sheet shell that has a title, a close button and
 * an optional reset/apply bar. onCreate sets the style and onCreateDialog builds a
 * BaseBottomSheetDialog. onCreateView fills the shell's ViewStub with the subclass layout, and
 * onViewCreated wires the title and close button. onActivityCreated then configures the behavior,
 * expands the sheet and shows or hides the bar. A one-shot pre-draw check and a slide callback
 * share a flag so the bar stays at the visible bottom when the sheet is taller than the dialog's
 * root.
 */
package by.zalrezo.re.ui.widget.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.behavior.ZalrezoBottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.fragment.ViewBindingDialogFragment

abstract class BaseBottomSheetDialogFragment : ViewBindingDialogFragment() {

    /**
     * -1 marks a missing entry, so a stored theme id of -1 also counts as no override.
     */
    val themeOverride: Int? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt(KEY_THEME, -1)?.takeIf { it != -1 }
    }

    /**
     * This is read while inflating, to set the margin, and again after activity creation, to show
     * the bar, so both answers should match.
     */
    open fun hasButtons(): Boolean {
        return false
    }

    private var behavior: ZalrezoBottomSheetBehavior<View>? = null
    var resetButton: TextView? = null
        private set
    var applyButton: TextView? = null
        private set
    private var sheetHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * If the dialog already has a sheet, the height is applied at once. It is always stored, so
     * setupBottomSheet can reapply it later.
     */
    fun setSheetHeight(height: Int) {
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
            updateLayoutParams {
                this.height = height
            }
        }
        sheetHeight = height
    }

    private fun setupBottomSheet() {
        val buttons = dialog?.findViewById<View>(R.id.buttons)
        val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        val coordinator = dialog?.findViewById<View>(com.google.android.material.R.id.coordinator)
        behavior = ZalrezoBottomSheetBehavior.from(bottomSheet)
        behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        // While the sheet is taller than the screen, the buttons are kept pinned to the visible bottom edge
        var sheetFits = true
        val callback = object : ZalrezoBottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(view: View, offset: Float) {
                when {
                    sheetFits -> return
                    offset < 0 -> return
                    buttons == null -> return
                    bottomSheet == null -> return
                    coordinator == null -> return
                    else -> {
                        // Example: a coordinator 2000 px tall with the sheet's bottom at 2600
                        // gives -600, moving the buttons up by the amount the sheet overflows.
                        val shift = coordinator.height - bottomSheet.bottom
                        buttons.translationY = shift.toFloat()
                    }
                }
            }

            override fun onStateChanged(view: View, state: Int) {
                // Hiding the sheet cancels the whole dialog instead of leaving it open with no
                // sheet.
                if (state == BottomSheetBehavior.STATE_HIDDEN) {
                    dialog?.cancel()
                }
            }
        }
        behavior?.addBottomSheetCallback(callback)
        // This applies a height stored through setSheetHeight before the dialog existed; the
        // default is WRAP_CONTENT.
        bottomSheet?.updateLayoutParams { height = sheetHeight }
        bottomSheet?.let {
            // Runs once before the next draw, when the bottoms are laid out, to set sheetFits and
            // place the buttons for the starting position.
            OneShotPreDrawListener.add(it) {
                when {
                    coordinator == null -> return@add
                    // The plain cast throws unless the dialog is a BaseBottomSheetDialog, unlike
                    // the safe cast in onActivityCreated.
                    it.bottom > (dialog as BaseBottomSheetDialog).view.bottom -> {
                        sheetFits = false
                        buttons?.translationY = (coordinator.height - it.bottom).toFloat()
                    }
                    else -> sheetFits = true
                }
            }
        }
    }

    /**
     * This has no effect until setupBottomSheet has assigned behavior.
     */
    fun setDraggable(value: Boolean) {
        behavior?.setDraggable(value)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after super.onActivityCreated so that the dialog already holds its content and the
        // sheet, coordinator and buttons can be found.
        setupBottomSheet()

        // Unless both conditions hold, resetButton and applyButton stay null and the bar is
        // hidden.
        if (hasButtons() && (dialog as? BaseBottomSheetDialog) != null) {
            resetButton = dialog?.findViewById(R.id.reset)
            applyButton = dialog?.findViewById(R.id.apply)
            dialog?.findViewById<View>(R.id.buttons)?.isVisible = true
        } else {
            dialog?.findViewById<View>(R.id.buttons)?.isVisible = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Zalrezo_BottomSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This must stay a BaseBottomSheetDialog, because setupBottomSheet casts to it and reads
        // its view.
        return BaseBottomSheetDialog(requireContext(), theme)
    }

    @LayoutRes
    abstract fun getLayoutResId(): Int

    abstract fun getTitleText(): String

    var dismissListener: ((DialogInterface) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.view_bottomsheet_base, container, false).apply {
            // The stub is replaced by the subclass layout. Without buttons, its bottom margin is
            // zeroed so the content leaves no room for the hidden bar.
            findViewById<ViewStub>(R.id.content)?.apply {
                layoutResource = getLayoutResId()
                if (!hasButtons()) {
                    updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = 0 }
                }
                inflate()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener runs after the base dismissal handling and receives the same interface.
        dismissListener?.invoke(dialog)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val overrideTheme = themeOverride
        // Cloning the inflater over a ContextThemeWrapper makes both the shell and the content
        // inflate with the override theme.
        return if (overrideTheme != null) {
            super.onGetLayoutInflater(savedInstanceState)
                .cloneInContext(ContextThemeWrapper(context, overrideTheme))
        } else {
            super.onGetLayoutInflater(savedInstanceState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both ids come from the shell layout; the !! throws if either is missing.
        view.findViewById<View>(R.id.close)!!.setOnClickListener { dismiss() }
        view.findViewById<TextView>(R.id.title)!!.text = getTitleText()
    }

    companion object {
        private const val KEY_THEME = "KEY_THEME"
    }
}
