/*
 * Shows a bottom sheet listing ad actions and reports the chosen one to the parent fragment.
 * newInstance packs the action list and the action type into the arguments. Both are read lazily
 * on first use, and the list goes into a ManagementAdController whose adapter feeds the recycler
 * once the view exists. A click forwards the item together with the action type, then dismisses
 * the sheet.
 */
package by.zalrezo.adview.ui.action

import by.zalrezo.adview.ui.action.entity.AdActionType
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.adview.ui.action.adapter.ManagementAdController
import by.zalrezo.adview.ui.action.entity.AdActionItem
import ad.action.AdActionListener
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.widget.bottomsheet.BaseBottomSheetFragment

@StabilityInferred(parameters = 0)
class BottomSheetAdActionsFragment : BaseBottomSheetFragment(), ManagementAdController.Listener {

    companion object {

        private const val KEY_ACTION_LIST = "KEY_ACTION_LIST"
        private const val KEY_ACTION_TYPE = "KEY_ACTION_TYPE"

        /**
         * The list is copied into an ArrayList so getParcelableArrayList can read it back, and the
         * type is stored by name for valueOf to restore.
         */
        fun newInstance(
            actionList: List<AdActionItem>,
            actionType: AdActionType,
        ): BottomSheetAdActionsFragment {
            return BottomSheetAdActionsFragment().apply {
                arguments = bundleOf(
                    KEY_ACTION_LIST to ArrayList(actionList),
                    KEY_ACTION_TYPE to actionType.name,
                )
            }
        }
    }

    private val recycler: RecyclerView by bindView(R.id.recycler)

    /**
     * Throws if the argument is missing, and valueOf throws for a name with no matching constant,
     * so the fragment must be created through newInstance.
     */
    private val actionType: AdActionType by lazy {
        arguments?.getString(KEY_ACTION_TYPE)?.let {
            AdActionType.valueOf(it)
        } ?: error("Should be set actionType")
    }

    private val adActionController: ManagementAdController by lazy {
        // A missing list argument gives an empty list, so the sheet shows no rows.
        val actionList: List<AdActionItem> = arguments?.getParcelableArrayList(KEY_ACTION_LIST) ?: emptyList()
        ManagementAdController(actionList, this)
    }

    private fun setUpAdActionItemClickListener() {
        parentFragment as AdActionListener
    }

    override val layout: Int get() = by.zalrezo.adview.R.layout.adview_action_layout

    override val title: String get() = ""

    /**
     * A parent that does not implement AdActionListener receives nothing, but the sheet still
     * dismisses.
     */
    override fun onActionItemClicked(item: AdActionItem) {
        (parentFragment as? AdActionListener)?.onAdAction(item, actionType)

        this.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = adActionController.adapter

        adActionController.requestModelBuild()
    }
}
