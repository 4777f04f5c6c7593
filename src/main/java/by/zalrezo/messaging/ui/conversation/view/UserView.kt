package by.zalrezo.messaging.ui.conversation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide

import imageloading.roundCorners

import res.R

import resutils.getCompatDrawable

import usermodel.UserData

import views.bindView

class UserView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val userName: TextView by bindView(R.id.user_name)

    private val userAvatar: ImageView by bindView(R.id.user_avatar)

    private var userData: UserData? = null

    /**
     * The layout must be inflated before any bindView property is read, since those look up
     * children by id.
     */
    init {
        inflateLayout()
    }

    fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.view_user, this, true)
    }

    fun setUp(userData: UserData) {
        // Skips rebinding when the same user data is set again, avoiding a repeated Glide load and
        // avatar flicker on rebinds.
        if (userData == this.userData) return
        this.userData = userData

        userName.text = userData.name

        // Glide.with(view) ties the request to the view's lifecycle; the drawable passed to f0 is
        // shown for the avatar alongside the loaded image, with corners rounded by 8.
        Glide.with(userAvatar)
                .load(userData.imageUrl)
                .roundCorners(8)
                .f0(getCompatDrawable(context, R.drawable.default_avatar))
                .into(userAvatar)
    }
}
