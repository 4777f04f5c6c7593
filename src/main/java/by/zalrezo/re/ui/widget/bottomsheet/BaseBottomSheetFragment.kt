/*
 * Hosts a child layout inside a shared bottom-sheet dialog that opens expanded, with a title, a
 * close control and an optional buttons bar. onCreate picks the style, onCreateDialog builds a
 * BaseBottomSheetDialog, onCreateView puts the child's layout into a stub in the base layout, and
 * onActivityCreated wires the sheet behavior and shows or hides the buttons bar. When the sheet is
 * taller than the dialog's view, the buttons bar is shifted by translationY to stay at the
 * coordinator's bottom. A local flag set before first draw and read while sliding tracks this
 * case, and a theme passed under KEY_THEME re-themes the inflater.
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
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.DialogFragment
import by.zalrezo.core.android.fragment.BaseDialogFragment
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.behavior.ZalrezoBottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior

abstract class BaseBottomSheetFragment : BaseDialogFragment() {

    var onDismissListener: ((DialogInterface) -> Unit)? = null

    /**
     * Returns this so the call can be chained onto a factory result.
     */
    fun setOnDismissListener(onDismissListener: ((DialogInterface) -> Unit)?): BaseBottomSheetFragment {
        this.onDismissListener = onDismissListener
        return this
    }

    /**
     * Filled in onActivityCreated only when addButtons() is true and the dialog is a
     * BaseBottomSheetDialog, otherwise left null.
     */
    var resetButton: TextView? = null
    var applyButton: TextView? = null
    //<editor-fold desc="Children should override this properties">
    abstract val title: String
    abstract val layout: Int

    open fun addButtons(): Boolean = false
    //</editor-fold>

    private var bottomSheetContainerHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * -1 is the "no theme" default that getInt needs, so a theme id of -1 is treated as absent.
     */
    private val internalTheme: Int? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt(KEY_THEME, -1)?.takeIf { it != -1 }
    }
    /**
     * Null until setUpBottomSheet runs, so before then isScrollLocked reads false and writes are
     * ignored.
     */
    private var bottomSheetBehavior: ZalrezoBottomSheetBehavior<*>? = null
    private fun setUpBottomSheet() {
        val container = dialog?.findViewById<View>(R.id.buttons)
        val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        val bottomSheetContainer = dialog?.findViewById<View>(com.google.android.material.R.id.coordinator)
        bottomSheetBehavior = ZalrezoBottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // Written by the pre-draw check and read by onSlide, so while the sheet fits the bar is
        // never moved on slide.
        var fitsOnScreen = true
        bottomSheetBehavior?.setBottomSheetCallback(object :
                ZalrezoBottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(view: View, slideOffset: Float) {
                // The offset is the coordinator height minus the sheet bottom: 1000 and 1200 give
                // -200, lifting the bar 200 px to the visible bottom. Negative slide offsets,
                // below the collapsed position, are skipped.
                if (!fitsOnScreen && slideOffset >= 0 && container != null && bottomSheet != null && bottomSheetContainer != null) {
                    container.translationY =
                            bottomSheetContainer.height.toFloat() - bottomSheet.bottom
                }
            }

            override fun onStateChanged(view: View, newState: Int) {
                // Dragging the sheet fully hidden cancels the dialog instead of leaving an
                // invisible sheet open.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dialog?.cancel()
                }
            }
        })

        bottomSheet?.also { view ->
            view.layoutParams = view.layoutParams.apply {
                height = bottomSheetContainerHeight
            }
        }
        // Deferred to pre-draw so that bottom and height hold laid-out values.
        bottomSheet?.doOnPreDraw {
            bottomSheetContainer?.also { bottomSheetContainer ->
                if (bottomSheet.bottom > (dialog as BaseBottomSheetDialog).view.bottom) {
                    container?.also { container ->
                        container.translationY =
                                bottomSheetContainer.height.toFloat() - bottomSheet.bottom
                    }
                    fitsOnScreen = false
                } else
                    fitsOnScreen = true
            }
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        internalTheme?.let {
            // The inflater is cloned with a themed context so this fragment's views pick up the
            // passed theme.
            return super.onGetLayoutInflater(savedInstanceState).cloneInContext(ContextThemeWrapper(context, it))
        }
        return super.onGetLayoutInflater(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which passes theme to the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_Zalrezo_BottomSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BaseBottomSheetDialog(requireContext(), theme)
    }

    var isScrollLocked: Boolean
        get() {
            return bottomSheetBehavior?.isScrollLocked ?: false
        }
        set(value) {
            bottomSheetBehavior?.isScrollLocked = value
        }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.view_bottomsheet_base, container, false)
        view?.findViewById<ViewStub>(R.id.content)?.apply {
            layoutResource = layout
            // Without buttons the stub's bottom margin is cleared so the content reaches the
            // bottom of the sheet.
            if (!addButtons()) {
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    bottomMargin = 0
                }
            }
            inflate()
        }
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs here because it needs the dialog's views, which exist by this point.
        setUpBottomSheet()
        if (addButtons() && dialog is BaseBottomSheetDialog) {
            resetButton = (dialog)?.findViewById(R.id.reset)
            applyButton =
                    dialog?.findViewById(R.id.apply)
            dialog?.findViewById<View>(R.id.buttons)?.apply {
                visibility = View.VISIBLE
            }
        } else {
            dialog?.findViewById<View>(R.id.buttons)?.apply {
                visibility = View.GONE
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.close).setOnClickListener { dismiss() }
        view.findViewById<TextView>(R.id.title).text = title

    }

    /**
     * Applies the height now if the sheet view exists, and stores it so setUpBottomSheet applies
     * it again later.
     */
    fun setHeight(height: Int) {
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
            layoutParams = layoutParams.apply {
                this.height = height
            }
        }
        bottomSheetContainerHeight = height
    }

    companion object {
        const val KEY_THEME = "KEY_THEME"
    }
}
