/*
 * Shows a bottom sheet listing the ad actions passed to newInstance and reports the tapped one to
 * the parent fragment. newInstance stores the list and the action type in the fragment arguments.
 * The lazy properties read them back on first use. onViewCreated attaches the controller's adapter
 * to the recycler. The controller calls back onActionItemClicked, which forwards the item with the
 * type and then closes the sheet.
 */
package adview.action.sheet

import ad.action.AdActionListener
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.adview.R.layout
import by.zalrezo.adview.ui.action.adapter.ManagementAdController
import by.zalrezo.adview.ui.action.entity.AdActionItem
import by.zalrezo.adview.ui.action.entity.AdActionType
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.widget.bottomsheet.BaseBottomSheetDialogFragment
import by.zalrezo.resources.R.string

internal class ManagementAdSheetFragment : BaseBottomSheetDialogFragment(), ManagementAdController.Listener {

    companion object {

        private const val KEY_ACTION_LIST = "KEY_ACTION_LIST"
        private const val KEY_ACTION_TYPE = "KEY_ACTION_TYPE"

        /**
         * The type is stored by its enum name and decoded with valueOf in actionType. The list is
         * copied into an ArrayList so that it can be read back with getParcelableArrayList.
         */
        fun newInstance(actionList: List<AdActionItem>, actionType: AdActionType) =
            ManagementAdSheetFragment().apply {
                arguments = bundleOf(
                    KEY_ACTION_LIST to ArrayList(actionList),
                    KEY_ACTION_TYPE to actionType.name
                )
            }
    }

    private val recycler: RecyclerView by bindView<RecyclerView>(R.id.recycler)

    private val actionType: AdActionType by lazy {
        // Missing arguments raise IllegalStateException through error, and a name with no matching
        // constant makes valueOf throw.
        arguments?.getString(KEY_ACTION_TYPE)?.let(AdActionType::valueOf)
            ?: error("Should be set actionType")
    }

    private val adController by lazy {
        // A missing list becomes an empty list, so the sheet opens with no rows instead of
        // failing.
        ManagementAdController(arguments?.getParcelableArrayList<AdActionItem>(KEY_ACTION_LIST).orEmpty(), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = adController.adapter
        // The build is requested only after the layout manager and adapter are set on the
        // recycler.
        adController.requestModelBuild()
    }

    override fun onActionItemClicked(item: AdActionItem) {
        (parentFragment as? AdActionListener)?.onAdAction(item, actionType)
        dismiss()
    }

    override fun getTitleText(): String =
        when (actionType) {
            AdActionType.MANAGE -> getString(string.myads_add_management)
            AdActionType.PROMOTION -> getString(string.myads_choose_promotion_services)
        }

    override fun getLayoutResId(): Int = layout.adview_action_layout
}
