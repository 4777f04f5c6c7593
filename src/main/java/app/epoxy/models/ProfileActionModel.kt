/*
 * Epoxy model for a profile action button. bind gives the holder the profile id and listener, and
 * a button click reports that id back through ProfileActionListener.onActionClick. Both lateinit
 * fields must be set before bind runs.
 */
package app.epoxy.models

import android.view.View
import by.zalrezo.favorites.subscriptions.R
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

@EpoxyModelClass
abstract class ProfileActionModel : EpoxyModelWithHolder<ProfileActionModel.ProfileActionHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.fs_profile_action
    }

    lateinit var profileId: String
    lateinit var listener: ProfileActionListener

    override fun bind(holder: ProfileActionHolder) {
        super.bind(holder)
        holder.bindButton(profileId, listener)
    }

    interface ProfileActionListener {
        fun onActionClick(profileId: String)
    }

    class ProfileActionHolder : BaseEpoxyHolder() {
        val button by bindView<View>(R.id.button)

        fun bindButton(profileId: String, listener: ProfileActionListener) {
            // Each bind replaces the previous click listener, so a recycled view reports the most
            // recently bound profile id.
            button.setOnClickListener {
                listener.onActionClick(profileId)
            }
        }
    }

}
