/*
 * Epoxy model for the menu's login header row. Binding wires the holder so that a tap on the login
 * view or anywhere on the row calls the listener's onLoginClick.
 */
package by.zalrezo.menu.ui.adapter.viewholder

import android.annotation.SuppressLint
import android.view.View

import by.zalrezo.menu.R
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
internal abstract class LoginHeaderViewHolder : EpoxyModelWithHolder<LoginHeaderViewHolder.ViewHolder>() {

    @EpoxyAttribute
    lateinit var listener: Listener

    override fun getDefaultLayout(): Int = R.layout.menu_view_login_header

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        holder.bind(listener = listener)
    }

    class ViewHolder : BaseEpoxyHolder() {

        val login: View by bindView(R.id.login)

        @SuppressLint("ClickableViewAccessibility")
        fun bind(listener: Listener) {
            login.setOnClickListener { listener.onLoginClick() }
            // Both handlers are replaced on every bind, so a recycled row calls the listener of
            // its latest model.
            itemView.setOnClickListener { listener.onLoginClick() }
        }
    }

    internal interface Listener {

        fun onLoginClick()
    }
}
