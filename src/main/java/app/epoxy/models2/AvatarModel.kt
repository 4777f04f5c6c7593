/*
 * Epoxy row for an account avatar: it shows a display name, an account type label and a rounded
 * image loaded from the item's URL. A tap on the action icon sends the item back through
 * AvatarClickListener. Epoxy sets item and listener as attributes before bind. bind then hands
 * both to AvatarHolder, which refills every view on each bind, so a recycled view never keeps data
 * from an earlier row.
 */
package app.epoxy.models2

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.core.android.glide.transformation.RoundedCornersTransformation
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.ZalrezoImageLoader
import by.zalrezo.re.ui.R as UiR
import by.zalrezo.resources.R as ResourcesR
import by.zalrezo.settings.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import form.AvatarItem

abstract class AvatarModel : EpoxyModelWithHolder<AvatarModel.AvatarHolder>() {

    interface AvatarClickListener {
        fun onAvatarClicked(item: AvatarItem)
    }

    /**
     * Both attributes are lateinit, so they must be set before bind; reading an unset one throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var item: AvatarItem

    @EpoxyAttribute
    lateinit var listener: AvatarClickListener

    override fun getDefaultLayout(): Int = R.layout.settings_view_avatar

    override fun bind(holder: AvatarHolder) {
        super.bind(holder)
        holder.bind(item = item, listener = listener)
    }

    class AvatarHolder : EditTextEpoxyHolder() {

        val avatar by bindViewById<ImageView>(R.id.avatar)
        val name by bindViewById<TextView>(R.id.name)
        val type by bindViewById<TextView>(R.id.type)
        val avatarAction by bindViewById<ImageView>(R.id.avatarAction)

        fun bind(item: AvatarItem, listener: AvatarClickListener) {
            // Only an empty name falls back to the placeholder string; a name of spaces is not
            // empty and is shown as is.
            name.text = if (item.name.isEmpty()) {
                context.getString(ResourcesR.string.settings_name_placeholder)
            } else {
                item.name
            }
            type.setText(item.accountType)

            // The click listener is replaced on every bind, so a recycled view reports the item it
            // currently shows.
            avatarAction.setOnClickListener {
                listener.onAvatarClicked(item)
            }

            // The image gets an 8 dp corner radius, converted to pixels, on all corners, with 0 as
            // the second transformation argument.
            ZalrezoImageLoader.builder(AvatarHolder::class.java).setContextFromImageView(avatar).setUrl(item.url)
                .setPlaceholderDrawable(ContextCompat.getDrawable(context, UiR.drawable.ui_ic_avatar_placeholder))
                .setTransformations(
                    RoundedCornersTransformation(
                        Android.dpToPxInt(8),
                        0,
                        RoundedCornersTransformation.CornerType.ALL
                    )
                )
                .setImageView(avatar)
                .build().load()
        }
    }
}
