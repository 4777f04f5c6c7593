/*
 * Epoxy model that renders a PelleMexItem.Suggestions as a row of tappable labels inside a
 * ZalrezoFlowLayout. The suggestionsItem and listener fields are lateinit and must be set before
 * bind, which passes both to the holder. The holder clears the layout and then inflates one
 * TextView per SuggestionValue, and each view reports its click to the listener.
 */
package by.zalrezo.solranor.ui.adinsertion.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import by.zalrezo.solranor.R
import by.zalrezo.solranor.ui.adinsertion.data.entity.PelleMexItem
import by.zalrezo.solranor.ui.data.SuggestionValue
import by.zalrezo.re.ui.layout.ZalrezoFlowLayout

import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class SuggestionsViewHolder : EpoxyModelWithHolder<SuggestionsViewHolder.ViewHolder>() {

    lateinit var suggestionsItem: PelleMexItem.Suggestions
    lateinit var listener: Listener

    override fun getDefaultLayout() = R.layout.solranor_view_suggestions

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(suggestionsItem, listener)
    }

    class ViewHolder : BaseAdvertItemViewHolder() {

        private val suggestionsFlowLayout by bindView<ZalrezoFlowLayout>(R.id.suggestions)

        fun bind(suggestionsItem: PelleMexItem.Suggestions, listener: Listener) {
            // Epoxy reuses holders, so the layout is cleared first; otherwise labels from an
            // earlier bind would stay and suggestions would appear twice.
            suggestionsFlowLayout.removeAllViews()
            inflateSuggestions(suggestionsFlowLayout, suggestionsItem.suggestions, listener)
        }

        private fun inflateSuggestions(view: ViewGroup, suggestions: List<SuggestionValue>, listener: Listener) {
            val inflater = LayoutInflater.from(view.context)
            // Each label's click handler captures its own suggestion, and labels are added in list
            // order, so the layout shows them in the same order as the list.
            suggestions.forEach { suggestion ->
                view.addView((inflater.inflate(R.layout.solranor_view_suggestion, view, false) as? TextView)
                    ?.also { it.setOnClickListener { listener.onSuggestionClick(suggestion) } }
                    ?.also { it.text = suggestion.label })
            }
        }
    }

    interface Listener {

        fun onSuggestionClick(suggestion: SuggestionValue)
    }
}
