/*
 * Epoxy model for the app version row; on each bind it writes the version attribute into the
 * layout's appVersion text view.
 */
package by.zalrezo.settings.ui.adapter.viewholder

import android.view.View
import android.widget.TextView
import by.zalrezo.settings.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.SimpleEpoxyModel

@EpoxyModelClass(layout = R.layout.settings_view_app_version)
abstract class AppVersionViewHolder : SimpleEpoxyModel(R.layout.settings_view_app_version) {

    @EpoxyAttribute
    lateinit var version: String

    override fun bind(view: View) {
        super.bind(view)

        with(view) {

            val appVersion = findViewById<TextView>(R.id.appVersion)!!
            // version fills the placeholder of the settings_app_version string, and it must be set
            // before binding because reading an unset lateinit property throws.
            appVersion.text = context.getString(R.string.settings_app_version, version)
        }
    }
}
