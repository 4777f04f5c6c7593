package by.zalrezo.photopicker.ui.adapter.viewholder;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for creating {@link by.zalrezo.photopicker.ui.adapter.viewholder.CameraPlaceholder}.
 */
public interface CameraPlaceholderBuilder {
    /**
     * Set the value for id
     *
     * @param id Model ID to use for stable IDs in RecyclerView.
     */
    CameraPlaceholderBuilder id(long id);

    /**
     * Set the value for id
     *
     * @param key1 Model ID to use for stable IDs in RecyclerView.
     *
     * @param key2 Model ID to use for stable IDs in RecyclerView.
     */
    CameraPlaceholderBuilder id(long key1, long key2);

    /**
     * Set the value for id
     *
     * @param id Model ID to use for stable IDs in RecyclerView.
     */
    CameraPlaceholderBuilder id(CharSequence id);

    /**
     * Set the value for id
     *
     * @param key Model ID to use for stable IDs in RecyclerView.
     *
     * @param id2 Model ID to use for stable IDs in RecyclerView.
     */
    CameraPlaceholderBuilder id(CharSequence key, long id2);

    /**
     * Set the value for id
     *
     * @param key Model ID to use for stable IDs in RecyclerView.
     *
     * @param otherKeys Model ID to use for stable IDs in RecyclerView.
     */
    CameraPlaceholderBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Set the value for id
     *
     * @param id Model ID to use for stable IDs in RecyclerView.
     */
    CameraPlaceholderBuilder id(Number... id);

    /**
     * Set the value for layout
     *
     * @param layoutRes R.layout id for this model
     */
    CameraPlaceholderBuilder layout(int layoutRes);

    /**
     * Set the click handler
     */
    CameraPlaceholderBuilder onClick(View.OnClickListener onClick);

    /**
     * Set the value for span
     *
     * @param spanSize Span size to use if the RecyclerView has a GridLayoutManager.
     */
    CameraPlaceholderBuilder span(int spanSize);

    /**
     * Overrides the fixed span with a callback; the span is then computed by the callback.
     */
    CameraPlaceholderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback
            spanSizeCallback);

    /**
     * Set the value for listener
     */
    CameraPlaceholderBuilder listener(CameraPlaceholder.Listener listener);

    /**
     * Listener typed on CameraPlaceholder_, so callbacks receive the concrete model, not the base
     * class.
     */
    CameraPlaceholderBuilder onBind(
            OnModelBoundListener<CameraPlaceholder_, View> onModelBoundListener);

    /**
     * Called after the model's own unbind runs.
     */
    CameraPlaceholderBuilder onUnbind(
            OnModelUnboundListener<CameraPlaceholder_, View> onModelUnboundListener);

    /**
     * Receives raw visibility percentages and pixel sizes as reported by Epoxy.
     */
    CameraPlaceholderBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<CameraPlaceholder_, View> onModelVisibilityChangedListener);

    /**
     * Receives the discrete visibility state as reported by Epoxy.
     */
    CameraPlaceholderBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CameraPlaceholder_, View> onModelVisibilityStateChangedListener);
}
