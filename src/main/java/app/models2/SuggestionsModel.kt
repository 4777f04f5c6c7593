/*
 * Renders a Suggestions item as a flow layout of tappable TextViews, one for each SuggestionValue,
 * and reports taps through a SuggestionsListener. Each bind removes all existing children and
 * inflates a fresh view for every suggestion, so the layout matches the current list. An empty
 * list leaves the layout empty.
 */
package app.models2

import pellemex.PelleMexItem.Suggestions
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import by.zalrezo.solranor.R
import by.zalrezo.re.ui.layout.ZalrezoFlowLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.suggestion.SuggestionValue

@EpoxyModelClass(layout = R.layout.solranor_view_suggestions)
abstract class SuggestionsModel : EpoxyModelWithHolder<SuggestionsModel.SuggestionsHolder>() {

    @EpoxyAttribute
    lateinit var suggestionsItem: Suggestions

    @EpoxyAttribute
    lateinit var listener: SuggestionsListener

    class SuggestionsHolder : FieldValidationBase() {
        val suggestionsFlowLayout: ZalrezoFlowLayout by bindViewById(R.id.suggestions)

        fun bindSuggestions(suggestionsItem: Suggestions, listener: SuggestionsListener) {
            // Clearing first keeps a reused holder from stacking the previous item's suggestions
            // in front of the new ones.
            suggestionsFlowLayout.removeAllViews()
            addSuggestionViews(suggestionsFlowLayout, suggestionsItem.suggestions, listener)
        }

        fun addSuggestionViews(v: ViewGroup, suggestions: List<SuggestionValue>, listener: SuggestionsListener) {
            val inflater = LayoutInflater.from(v.context)
            // Views are added in list order, so the flow layout shows the suggestions in the same
            // order as suggestionsItem.suggestions.
            for (index in suggestions.indices) {
                val suggestion: SuggestionValue = suggestions[index]
                val child = inflater.inflate(R.layout.solranor_view_suggestion, v, false) as? TextView
                // Each click passes the SuggestionValue captured for its own index.
                child?.setOnClickListener { listener.onSuggestionClicked(suggestion) }
                child?.text = suggestion.label
                v.addView(child)
            }
        }
    }

    override fun getDefaultLayout() = R.layout.solranor_view_suggestions

    override fun bind(holder: SuggestionsHolder) {
        super.bind(holder)
        holder.bindSuggestions(suggestionsItem, listener)
    }

    interface SuggestionsListener {
        fun onSuggestionClicked(suggestion: SuggestionValue)
    }
}
