/*
 * Implements WebLinkViewHolderBuilder on top of WebLinkViewHolder, holding a listener, a url
 * string and a text string plus four optional lifecycle listeners. Setters call onMutation before
 * writing and return this. addTo registers the model and enables validation that handlePreBind and
 * handlePostBind later check. Bind, unbind and visibility callbacks invoke the matching listener
 * when it is set. equals and hashCode compare url and text by value, but the listeners only by
 * presence.
 */
package by.zalrezo.adview.ui.adapter.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not modify! */
public class WebLinkViewHolder_ extends WebLinkViewHolder implements GeneratedModel<WebLinkViewHolder.ViewHolder>,
        WebLinkViewHolderBuilder {
    /**
     * Null until onBind is called. It is invoked from handlePostBind, and like the other listener
     * fields it affects equality only through being null or not.
     */
    private OnModelBoundListener<WebLinkViewHolder_, WebLinkViewHolder.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<WebLinkViewHolder_, WebLinkViewHolder.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<WebLinkViewHolder_, WebLinkViewHolder.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<WebLinkViewHolder_, WebLinkViewHolder.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public WebLinkViewHolder_() {
        super();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after the base add, so the pre-bind and post-bind checks compare against the state
        // the model had once added.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder epoxyHolder, final WebLinkViewHolder.ViewHolder holder,
                              final int position) {
        // Fails with this message if the model was changed between addTo and this bind. The
        // position only identifies the item.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being" +
                " bound.", position);
    }

    @Override
    public void handlePostBind(final WebLinkViewHolder.ViewHolder holder, final int position) {
        // The listener fires before the post-bind check, so a listener that mutates the model is
        // caught as a change during the bind call.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public WebLinkViewHolder_ onBind(
            OnModelBoundListener<WebLinkViewHolder_, WebLinkViewHolder.ViewHolder> listener) {
        // onMutation comes before the write, so a model already added can be flagged rather than
        // silently changed.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(WebLinkViewHolder.ViewHolder holder) {
        // Base unbind first, then the listener, so callbacks observe the holder after the base has
        // released it.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public WebLinkViewHolder_ onUnbind(
            OnModelUnboundListener<WebLinkViewHolder_, WebLinkViewHolder.ViewHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, WebLinkViewHolder.ViewHolder holder) {
        // The visibility-state listener runs before the base implementation, and
        // onVisibilityChanged below uses the same order.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder,
                    visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public WebLinkViewHolder_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<WebLinkViewHolder_, WebLinkViewHolder.ViewHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
                                    int visibleWidth, WebLinkViewHolder.ViewHolder holder) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight,
                    percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public WebLinkViewHolder_ onVisibilityChanged(
            OnModelVisibilityChangedListener<WebLinkViewHolder_, WebLinkViewHolder.ViewHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public WebLinkViewHolder_ listener(WebLinkViewHolder.Listener listener) {
        // The listener is stored but compared only by presence. Swapping one listener for another
        // after adding the model still triggers onMutation, yet equals would not see the change.
        onMutation();
        this.listener = listener;
        return this;
    }

    public WebLinkViewHolder.Listener listener() {
        return this.listener;
    }

    @Override
    public WebLinkViewHolder_ url(String url) {
        // The url is compared by value in equals, so setting a different url makes the model
        // unequal to its earlier copy.
        onMutation();
        this.url = url;
        return this;
    }

    /**
     * Returns the stored url, which is null after reset or if it was never set.
     */
    public String url() {
        return this.url;
    }

    @Override
    public WebLinkViewHolder_ text(String text) {
        onMutation();
        this.text = text;
        return this;
    }

    public String text() {
        return this.text;
    }

    @Override
    public WebLinkViewHolder_ id(long id) {
        // The id overloads delegate to the base id logic and return WebLinkViewHolder_, so chains
        // such as id(key).url(u).text(t) type-check.
        super.id(id);
        return this;
    }

    @Override
    public WebLinkViewHolder_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public WebLinkViewHolder_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public WebLinkViewHolder_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public WebLinkViewHolder_ id(CharSequence key1, CharSequence... key2s) {
        super.id(key1, key2s);
        return this;
    }

    @Override
    public WebLinkViewHolder_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public WebLinkViewHolder_ layout(int layoutRes) {
        // Delegates to the base and narrows the return type. spanSizeOverride, show and hide below
        // follow the same pattern.
        super.layout(layoutRes);
        return this;
    }

    @Override
    public WebLinkViewHolder_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public WebLinkViewHolder_ show() {
        super.show();
        return this;
    }

    @Override
    public WebLinkViewHolder_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public WebLinkViewHolder_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected WebLinkViewHolder.ViewHolder createNewHolder(android.view.ViewParent parent) {
        // The parent is not used. A new empty holder is returned each time.
        return new WebLinkViewHolder.ViewHolder();
    }

    @Override
    public WebLinkViewHolder_ reset() {
        // Reset clears all seven subclass fields before the base reset, so a reused model carries
        // no earlier listener, url or text.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.listener = null;
        this.url = null;
        this.text = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof WebLinkViewHolder_)) return false;
        // Inherited state is checked first. Then the listeners are compared by null-ness, and url
        // and text are compared with null-safe equals.
        if (!super.equals(o)) return false;
        WebLinkViewHolder_ that = (WebLinkViewHolder_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null)
                != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null)
                != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)
                != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null)
                != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // A set listener and a null listener make the models unequal, but any two set listeners
        // count as equal.
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        if (url != null ? !url.equals(that.url) : that.url != null) {
            return false;
        }
        if (text != null ? !text.equals(that.text) : that.text != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Listener terms add 1 or 0, matching equals. For example, with base hash h, no listeners,
        // url null and text "a", the result is h*31^7 plus "a".hashCode().
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows listener, url and text, then appends the base string. The four lifecycle listeners
        // are omitted.
        return "WebLinkViewHolder_{"
                + "listener=" + listener
                + ", url=" + url
                + ", text=" + text
                + "}"
                + super.toString();
    }
}
