/*
 * Renders the profile avatar row as an Epoxy model that hands its avatar item and listener to a
 * view holder. The holder fills in the type text from a string resource and sets the name. It then
 * chooses one of two image paths. Without an imageUrl it draws a generated DefaultAvatarDrawable
 * and shows the edit icon. Otherwise Glide loads the URL and the remove icon is shown. In both
 * cases, tapping the action icon passes the same item back through onAvatarAction, and the
 * listener decides what that action means.
 */
package by.zalrezo.profile.ui.adapter.viewholder

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import by.zalrezo.profile.R
import by.zalrezo.profile.ui.data.ProfileFormItem
import by.zalrezo.profile.ui.drawable.DefaultAvatarDrawable
import by.zalrezo.re.core.kotlin.extensions.onClickHideKeyboard
import by.zalrezo.re.core.utils.Android
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

abstract class AvatarViewHolder : EpoxyModelWithHolder<AvatarViewHolder.ViewHolder>() {

    /**
     * Both fields are lateinit and are read in bind, so they must be set before Epoxy binds the
     * model.
     */
    lateinit var avatar: ProfileFormItem.Avatar
    lateinit var listener: Listener

    override fun getDefaultLayout() = R.layout.profile_view_avatar

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(avatar, listener)
    }

    class ViewHolder : BaseEpoxyHolder() {

        private val name by bindView<TextView>(R.id.name)
        private val type by bindView<TextView>(R.id.type)
        private val avatar by bindView<ImageView>(R.id.avatar)
        private val avatarAction by bindView<ImageView>(R.id.avatarAction)

        fun bind(avatarItem: ProfileFormItem.Avatar, listener: Listener) {
            itemView.onClickHideKeyboard()
            // type holds a string resource id rather than text, so it is resolved with getString
            // on each bind.
            type.text = context.getString(avatarItem.type)
            name.text = avatarItem.name
            // Only the null check on imageUrl chooses the branch, and that branch also decides
            // which action icon is shown.
            if (avatarItem.imageUrl == null) {
                loadDefaultAvatar(avatarItem)
            } else {
                loadAvatar(avatarItem)
            }
            avatarAction.setOnClickListener {
                listener.onAvatarAction(avatarItem)
            }
        }

        private fun loadDefaultAvatar(avatarItem: ProfileFormItem.Avatar) {
            // The drawable takes its sizes from Android.dp(64) and Android.sp(25) as floats. A
            // null email is passed on as an empty string.
            val defaultAvatar = DefaultAvatarDrawable(avatarItem.email ?: "", Android.dp(64).toFloat(), Android.sp(25).toFloat(), context)
            // The generated drawable goes through the same circle crop as remote images, so both
            // paths produce the same round shape.
            Glide.with(avatar)
                .load(defaultAvatar)
                .apply(RequestOptions.circleCropTransform())
                .into(avatar)
                .onLoadFailed(defaultAvatar)
            avatarAction.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.profile_ic_edit))
        }

        private fun loadAvatar(avatarItem: ProfileFormItem.Avatar) {
            Glide.with(avatar)
                .load(avatarItem.imageUrl)
                .apply(RequestOptions.circleCropTransform())
                .into(avatar)
            // Both branches set the action icon on every bind, so a recycled holder never keeps
            // the icon from its previous state.
            avatarAction.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.profile_ic_remove))
        }

    }

    interface Listener {
        fun onAvatarAction(item: ProfileFormItem.Avatar)
    }

}
