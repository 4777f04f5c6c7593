package app.models2

import androidx.core.text.HtmlCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import by.zalrezo.solranor.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithView

@EpoxyModelClass
abstract class CautionModel : EpoxyModelWithView<View>() {

    /**
     * -1 means no resource has been set. getString(-1) throws, so textRes must be assigned before
     * the view is built.
     */
    @EpoxyAttribute
    @StringRes
    var textRes: Int = -1

    /**
     * The text is read here, when the view is created, and again in bind, so a later change to
     * textRes reaches a view that already exists.
     */
    override fun buildView(parent: ViewGroup): View {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.solranor_view_caution, parent, false)
        // parse the resource text as HTML (compact mode)
        view.findViewById<TextView>(R.id.text).text = HtmlCompat.fromHtml(view.context.getString(textRes), HtmlCompat.FROM_HTML_MODE_COMPACT)
        return view
    }

    override fun bind(view: View) {
        super.bind(view)
        view.findViewById<TextView>(R.id.text).text = HtmlCompat.fromHtml(view.context.getString(textRes), HtmlCompat.FROM_HTML_MODE_COMPACT)
    }
}
