/*
 * Epoxy model that inflates a refusal-reason card with a title and a body text. buildView fills
 * both fields when the view is created, and bind fills them again so a reused view shows this
 * model's values. A null title falls back to a default refusal-reason string, while a null text
 * leaves the body empty.
 */
package app.models2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import by.zalrezo.solranor.R
import by.zalrezo.resources.R.string as StringRes
import com.airbnb.epoxy.EpoxyModelWithView

abstract class RefusalReasonModel : EpoxyModelWithView<View>() {

    var title: String? = null

    var text: String? = null

    /**
     * The layout is inflated with attachToRoot false, leaving Epoxy to add the view to the parent.
     */
    override fun buildView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.solranor_refusal_reason, parent, false).apply {
            findViewById<TextView>(R.id.text).text = text
            findViewById<TextView>(R.id.title).text = title ?: context.getString(StringRes.solranor_refusal_reason)
        }
    }

    /**
     * Repeats the buildView assignments because Epoxy can bind a view that was built for another
     * model.
     */
    override fun bind(view: View) {
        super.bind(view)
        view.findViewById<TextView>(R.id.text).text = text
        view.findViewById<TextView>(R.id.title).text = title ?: view.context.getString(StringRes.solranor_refusal_reason)
    }
}
