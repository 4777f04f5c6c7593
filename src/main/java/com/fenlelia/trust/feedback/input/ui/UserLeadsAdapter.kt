/*
 * Feeds a RecyclerView two fixed rows, a header and a sub-header, followed by one row per user
 * lead. Row types come from the position alone, and binding shifts the position by two to index
 * into the leads. Each lead row shows its avatar and name, shows a check mark when the lead is
 * checked, and on click passes the lead's userId to the optional callback. getSelectedUserId reads
 * back the first checked lead.
 */
package com.fenlelia.trust.feedback.input.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.fenlelia.trust.common.ui.TrustProfileImageView
import com.fenlelia.trust.common.util.trustBind
import com.fenlelia.trust.common.util.trustClearDrawables
import com.fenlelia.trust.common.util.trustGetThemeColorAttribute
import com.fenlelia.trust.common.util.trustGetThemeResourceIdAttribute
import com.fenlelia.trust.common.util.trustSetDrawableEnd
import com.fenlelia.trust.common.util.trustSetTintColor
import com.fenlelia.trust.feedback.R
import com.fenlelia.trust.feedback.input.config.TrustFeedbackInputObjectLocator
import com.fenlelia.trust.feedback.input.model.UserLeadViewModel

internal class UserLeadsAdapter(private val userLeadClickCallback: ((leadId: String) -> Unit)?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Fixed rows before the leads; must match the two fixed positions in getItemViewType.
         */
        const val NON_LEADS_ITEMS_COUNT = 2
        const val TYPE_HEADER = 0
        const val TYPE_SUB_HEADER = 1
        const val TYPE_USER_LEAD = 2
    }

    private var leads: List<UserLeadViewModel> = listOf()

    /**
     * Replaces the list and redraws every row; an empty list leaves only the two header rows.
     */
    fun setLeads(leads: List<UserLeadViewModel>) {
        this.leads = leads
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_HEADER -> LayoutInflater.from(parent.context)
                .inflate(R.layout.trust_pick_buyer_header_item, parent, false)
                .let { TextViewHolder(it) }
            TYPE_SUB_HEADER -> LayoutInflater.from(parent.context)
                .inflate(R.layout.trust_pick_buyer_subheader_item, parent, false)
                .let { TextViewHolder(it) }
            TYPE_USER_LEAD -> LayoutInflater.from(parent.context)
                .inflate(R.layout.trust_pick_buyer_user_lead_item, parent, false)
                .let { UserLeadViewHolder(it, userLeadClickCallback) }
            else -> throw UnsupportedOperationException("Unknown viewType $viewType")
        }

    /**
     * With three leads this gives five rows: positions 0 and 1 are headers, and positions 2 to 4
     * are leads.
     */
    override fun getItemCount() = leads.size + NON_LEADS_ITEMS_COUNT

    /**
     * Only lead holders are bound: position 2 maps to leads[0] and position 4 to leads[2]. Header
     * rows get no data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        when (holder) {
            is UserLeadViewHolder -> holder.bindLead(leads[position - NON_LEADS_ITEMS_COUNT])
            else -> { /* Nothing */
            }
        }

    /**
     * Null when no lead is checked or the list is empty.
     */
    fun getSelectedUserId(): String? {
        return leads.firstOrNull { it.checked }?.userId
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_HEADER
            1 -> TYPE_SUB_HEADER
            else -> TYPE_USER_LEAD
        }
    }

    class TextViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class UserLeadViewHolder(view: View, private val userLeadClickCallback: ((leadId: String) -> Unit)?) :
        RecyclerView.ViewHolder(view) {

        private val profileImageView by view.trustBind<TrustProfileImageView>(R.id.lead_image)
        private val nameTextView by view.trustBind<TextView>(R.id.lead_name)

        fun bindLead(lead: UserLeadViewModel) {
            val trustConfig = TrustFeedbackInputObjectLocator.instance().config

            trustConfig.defaultAvatarResId?.let {
                profileImageView.setImage(it, false)
            }
            profileImageView.loadImage(trustConfig.imageLoadCallback, lead.avatarUrl)

            // Holders are reused, so an unchecked row clears its drawables to drop a check mark
            // left from an earlier bind.
            if (lead.checked) {
                val context = nameTextView.context
                // A check-mark resource from the theme wins; otherwise the built-in done icon is
                // tinted with the theme's primary color.
                context.trustGetThemeResourceIdAttribute(R.attr.trust_checkMark)?.let {
                    nameTextView.trustSetDrawableEnd(it)
                } ?: run {
                    val checkDrawable =
                        AppCompatResources.getDrawable(context, R.drawable.trust_ic_done_black_24dp)
                    val primaryColor =
                        context.trustGetThemeColorAttribute(R.attr.trust_primaryColor)

                    checkDrawable?.trustSetTintColor(primaryColor)

                    nameTextView.trustSetDrawableEnd(checkDrawable)
                }
            } else {
                nameTextView.trustClearDrawables()
            }
            nameTextView.text = lead.userName

            // Replaced on each bind, so a click reports the lead bound last; without a callback it
            // does nothing.
            itemView.setOnClickListener {
                userLeadClickCallback?.invoke(lead.userId)
            }
        }
    }
}
