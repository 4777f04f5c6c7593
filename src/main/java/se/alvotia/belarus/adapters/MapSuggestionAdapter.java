/*
 * The adapter keeps its own suggestion list and overrides getCount and getItem, so ArrayAdapter's
 * internal list is never filled or read. The filter's performFiltering runs on a worker thread and
 * calls search synchronously. If it finds nothing, it posts the failure notice through the
 * main-thread handler. publishResults then replaces the list on the UI thread and notifies the
 * view. When a suggestion is picked, convertResultToString supplies the text written into the
 * field.
 */
package se.alvotia.belarus.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;
import se.alvotia.belarus.geo.GeoHttpService;
import se.alvotia.belarus.geo.suggestion.GeoSuggestion;
import se.alvotia.belarus.geo.suggestion.GeoSuggestionResponse;

/**
 * The address field's drop-down (SectionFieldWithMapEx's AutoCompleteTextView): the filter asks the
 * geocoder (GeoHttpService.getSuggestions, on the filter's worker thread) for the typed text and
 * shows its suggestions (their text may carry HTML highlighting). A failed request or an answer
 * without suggestions is reported to the OnSearchFailedListener on the UI thread (MapActivity
 * then tells that the address was not found).
 */
public class MapSuggestionAdapter extends ArrayAdapter<GeoSuggestion> {

    /** Told when a search for the typed text found nothing or failed. */
    public interface OnSearchFailedListener {
        void onSearchFailed();
    }

    private final GeoHttpService geoHttpService;
    /**
     * Written only in publishResults and read by the getters, both on the UI thread; it is emptied
     * and refilled on each result.
     */
    private final List<GeoSuggestion> suggestions = new ArrayList<>();
    /**
     * performFiltering runs off the UI thread, so the failure listener is reached through this
     * handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnSearchFailedListener onSearchFailedListener;

    public MapSuggestionAdapter(Context context, GeoHttpService geoHttpService) {
        super(context, android.R.layout.simple_dropdown_item_1line);
        this.geoHttpService = geoHttpService;
    }

    public void setOnSearchFailedListener(OnSearchFailedListener onSearchFailedListener) {
        this.onSearchFailedListener = onSearchFailedListener;
    }

    @Override
    public int getCount() {
        // The count comes from the adapter's own list, not from ArrayAdapter's storage.
        return suggestions.size();
    }

    @Override
    public GeoSuggestion getItem(int position) {
        return suggestions.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        String text = getItem(position).getSuggestion();
        // A null suggestion text shows as a blank row instead of being passed to Html.fromHtml.
        view.setText(text != null ? Html.fromHtml(text) : "");
        return view;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<GeoSuggestion> found = Collections.emptyList();
                // Null or empty text sends no request and publishes an empty result without
                // calling the failure listener, so clearing the field does not report a failed
                // search.
                if (constraint != null && constraint.length() > 0) {
                    found = search(constraint.toString());
                    // search returns an empty list both on a failed request and on a successful
                    // answer with no data, so both cases report a failure.
                    if (found.isEmpty()) {
                        mainHandler.post(() -> {
                            if (onSearchFailedListener != null) onSearchFailedListener.onSearchFailed();
                        });
                    }
                }
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                suggestions.clear();
                if (results != null && results.values != null) {
                    suggestions.addAll((List<GeoSuggestion>) results.values);
                }
                if (suggestions.isEmpty()) {
                    // An empty result marks the data invalid rather than merely changed.
                    notifyDataSetInvalidated();
                } else {
                    notifyDataSetChanged();
                }
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // The field receives the plain-text form of the chosen suggestion; a null text
                // becomes empty.
                String text = ((GeoSuggestion) resultValue).getHtmlFreeSuggestion();
                return text != null ? text : "";
            }
        };
    }

    private List<GeoSuggestion> search(String query) {
        try {
            // execute() blocks until the response arrives, which is acceptable only because this
            // runs on the filter's worker thread.
            Response<GeoSuggestionResponse> response = geoHttpService.getSuggestions(query).execute();
            GeoSuggestionResponse body = response.body();
            // A result counts only with an HTTP success, a parsed body whose code is exactly the
            // string "200", and non-null data. An HTTP 200 carrying any other body code yields no
            // suggestions.
            if (response.isSuccessful() && body != null && "200".equals(body.getCode()) && body.getData() != null) {
                return new ArrayList<>(body.getData());
            }
        } catch (IOException | RuntimeException e) {
            // reported as a failed search below
        }
        // Every other outcome lands here: an unsuccessful response, an IOException or a
        // RuntimeException. Each gives an empty list, which performFiltering reports as a failed
        // search.
        return Collections.emptyList();
    }
}
