/*
 * A ConstraintLayout that inflates its own layout when it is built and shows a user's name and
 * avatar. setUp compares the incoming UserData with the last one it showed and stops early when
 * they are equal. Otherwise it stores the new data, sets the name and starts a Glide load for the
 * avatar. Views are resolved from the layout that init attaches.
 */
package by.zalrezo.messaging.ui.conversation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide

import by.zalrezo.core.android.ktx.roundedCorners

import res.R

import androidx.core.content.ContextCompat

import by.zalrezo.messaging.ui.conversation.data.entity.UserData

import views.bindView

class UserView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved through the bindView delegate from the view_user layout, which init inflates before
     * any setUp call can read it.
     */
    private val userName: TextView by bindView(R.id.user_name)

    private val userAvatar: ImageView by bindView(R.id.user_avatar)

    /**
     * Null until the first setUp call, and setUp takes a non-null value, so the first call always
     * renders.
     */
    private var userData: UserData? = null

    /**
     * Inflation must happen at construction, because setUp reads child views that exist only after
     * view_user is attached.
     */
    init {
        inflateLayout()
    }

    fun inflateLayout() {
        // attachToRoot is true, so the layout's children go straight into this view.
        LayoutInflater.from(context).inflate(R.layout.view_user, this, true)
    }

    fun setUp(userData: UserData) {
        // Uses ==, so a value equal to the current one is skipped even when it is a different
        // instance, which avoids a second Glide load.
        if (userData == this.userData) return
        this.userData = userData

        userName.text = userData.name

        // Glide.with(view) ties the request to the view's lifecycle; the fallback drawable is
        // shown for the avatar when there is no image URL, with corners rounded by 8.
        Glide.with(userAvatar)
                .load(userData.imageUrl)
                .roundedCorners(8)
                .fallback(ContextCompat.getDrawable(context, R.drawable.default_avatar))
                .into(userAvatar)
    }
}
