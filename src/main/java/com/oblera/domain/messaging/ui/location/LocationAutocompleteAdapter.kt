/*
 * Shows autocomplete predictions as RecyclerView rows and acts as a Filterable that produces them.
 * The filter's background step sends the typed text, with the stored bounds and Places client, to
 * GetLocationAutocompletePredictions. Its publish step then swaps in the returned list and redraws
 * every row. setPlacesClient has to be called before filtering, because until then every pass
 * returns an empty list. A tap on a row passes its prediction to the listener.
 */
package com.oblera.domain.messaging.ui.location

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.net.PlacesClient
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.utils.isEmpty

class LocationAutocompleteAdapter(
    private var latLngBounds: LatLngBounds?,
    private val listener: OnLocationAutocompleteItemClick,
    private val getLocationAutocompletePredictions: GetLocationAutocompletePredictions
) : RecyclerView.Adapter<LocationAutocompleteAdapter.LocationAutocompleteViewHolder>(), Filterable {

    /**
     * This stays null until setPlacesClient runs, and while it is null, filtering always yields an
     * empty list.
     */
    private var placesClient: PlacesClient? = null
    /**
     * This is replaced as a whole on each publish and read by getItemCount and onBindViewHolder.
     */
    private var autocompletePredictionList: List<AutocompletePrediction> = emptyList()

    interface OnLocationAutocompleteItemClick {
        fun showLocationAutocompleteItemInMap(autocompletePrediction: AutocompletePrediction)
    }

    /**
     * New bounds affect only later filter passes and leave the rows already shown unchanged.
     */
    fun setLatLngBounds(bounds: LatLngBounds) {
        this.latLngBounds = bounds
    }

    fun setPlacesClient(placesClient: PlacesClient) {
        this.placesClient = placesClient
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LocationAutocompleteViewHolder {
        val view: View = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.mc_location_autocomplete_item_view, parent, false)

        return LocationAutocompleteViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: LocationAutocompleteViewHolder,
        position: Int
    ) = holder.bind(autocompletePredictionList[position])

    override fun getItemCount(): Int {
        return autocompletePredictionList.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Filter runs this off the main thread, and that is why the blocking fetch can be made
             * here. A null constraint leaves values null and count 0.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results: FilterResults = FilterResults()

                constraint?.let {
                    val predictions: List<AutocompletePrediction> =
                        getLocationAutocompletePredictions.execute(
                            constraint.toString(),
                            latLngBounds,
                            placesClient
                        )

                    results.values = predictions
                    results.count = predictions.size
                }

                return results
            }

            override fun publishResults(
                constraint: CharSequence?,
                filterResults: FilterResults?
            ) {
                // Null values, which come from a null constraint, keep the current rows. An empty
                // list, which comes from a failure or missing inputs, clears them.
                if (filterResults != null && filterResults.values != null) {
                    // This unchecked cast holds because performFiltering only ever stores a
                    // List<AutocompletePrediction>.
                    autocompletePredictionList =
                        filterResults.values as List<AutocompletePrediction>
                    // Old and new lists are not compared, so every row is rebound.
                    notifyDataSetChanged()
                }
            }
        }
    }

    inner class LocationAutocompleteViewHolder(val view: View) :
        RecyclerView.ViewHolder(view) {

        private val address: TextView = view.findViewById(R.id.mc_location_autocomplete_address)
        private val city: TextView = view.findViewById(R.id.mc_location_autocomplete_city)

        fun bind(autocompletePrediction: AutocompletePrediction) {
            // Passing null asks for plain text with no highlighting style applied to the matched
            // part.
            address.text = autocompletePrediction.getPrimaryText(null)

            // When the secondary text is empty the city line is removed from the layout, so the
            // row shows only the address.
            if (autocompletePrediction.getSecondaryText(null).isEmpty()) {
                city.visibility = View.GONE
            } else {
                city.visibility = View.VISIBLE
                city.text = autocompletePrediction.getSecondaryText(null)
            }

            // The listener is set again on each bind, so a recycled view reports the prediction it
            // currently shows.
            view.setOnClickListener {
                listener.showLocationAutocompleteItemInMap(autocompletePrediction)
            }
        }
    }
}
