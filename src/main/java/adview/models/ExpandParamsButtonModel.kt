package adview.models

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import by.zalrezo.adview.R
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.analytics.entity.AnalyticsAdvert
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithView

@EpoxyModelClass
abstract class ExpandParamsButtonModel : EpoxyModelWithView<View>() {

    // The setters get other JVM names, so the generated model's setListener/setExpanded builders
    // (which return the model) do not clash with them; isExpanded is the getter it overrides.
    @EpoxyAttribute @set:JvmName("listener")
    lateinit var listener: ExpandParamsListener

    @EpoxyAttribute @set:JvmName("setExpanded2")
    var expanded: Boolean = false

    open fun isExpanded(): Boolean = expanded

    @EpoxyAttribute
    lateinit var advertAv: AdvertAV

    override fun buildView(parent: ViewGroup): View {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.adview_expand_params_button, parent, false)
        // The click listener is attached at inflation and again on every bind, so a click reads
        // listener and advertAv from the model currently bound to this view.
        view.setOnClickListener { onExpandClick() }
        return view
    }

    override fun bind(view: View) {
        super.bind(view)
        view.setOnClickListener { onExpandClick() }

        val chevron = view.findViewById<View>(R.id.chevron)
        val text = view.findViewById<TextView>(R.id.descriptionButtonText)

        // The chevron animates to an absolute angle, so rebinding with the same state leaves it
        // still rather than spinning it again.
        if (expanded) {
            chevron.animate().rotation(180f).start()
            text.text = view.context.getString(by.zalrezo.resources.R.string.adview_collapse_params_button)
        } else {
            chevron.animate().rotation(0f).start()
            text.text = view.context.getString(by.zalrezo.resources.R.string.adview_expand_params_button)
        }

    }

    /**
     * Only reports the click; the expanded state comes back through a new model, not from this
     * view.
     */
    private fun onExpandClick() {
        listener.onExpandParamsClicked(advertAv.analyticsData)
    }

    interface ExpandParamsListener {

        fun onExpandParamsClicked(analyticsAdvert: AnalyticsAdvert)
    }
}
