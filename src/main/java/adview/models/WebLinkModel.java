/*
 * Epoxy model for a web link row held in UrlModel.UrlHolder, adding chainable setters over
 * UrlModel for a UrlListener, a url string and a text string. Each setter calls onMutation and
 * then assigns the base field, returning this concrete type for chaining. addTo saves the model's
 * state so the pre- and post-bind checks can detect changes made after adding. equals and hashCode
 * compare url and text by value and the listener only by presence, and reset nulls all three
 * before the base reset.
 */
package adview.models;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Generated Epoxy model for {@link UrlModel}.
 */
public class WebLinkModel extends UrlModel implements GeneratedModel<UrlModel.UrlHolder>, WebLinkModelBuilder {

    @Override
    public WebLinkModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public WebLinkModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public WebLinkModel textId(@Nullable CharSequence id) {
        // Calls super.id rather than this.id, since id(CharSequence) at the end delegates here and
        // would otherwise loop.
        super.id(id);
        return this;
    }

    @Override
    public WebLinkModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public WebLinkModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public WebLinkModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public WebLinkModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public WebLinkModel listener(@NonNull UrlModel.UrlListener listener) {
        // onMutation precedes the assignment, as in url and text, so editing a model already added
        // to a controller is reported.
        this.onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, UrlModel.UrlHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, UrlModel.UrlHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public WebLinkModel reset() {
        // All three attributes return to null before the base class resets its own state.
        this.listener = null;
        this.url = null;
        this.text = null;
        super.reset();
        return this;
    }

    @Override
    public WebLinkModel show() {
        super.show();
        return this;
    }

    @Override
    public WebLinkModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public WebLinkModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public WebLinkModel text(@NonNull String text) {
        this.onMutation();
        this.text = text;
        return this;
    }

    @Override
    public void unbind(UrlModel.UrlHolder object) {
        super.unbind(object);
    }

    @Override
    public WebLinkModel url(@NonNull String url) {
        this.onMutation();
        this.url = url;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after the base addTo, fixing the state that the bind checks and later setters
        // compare with.
        this.addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof WebLinkModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            UrlModel that = (WebLinkModel) o;
            // Listener presence must agree, but the listener instances themselves are not
            // compared.
            if ((this.listener == null) != (that.listener == null)) {
                return false;
            } else if (this.url != null ? !this.url.equals(that.url) : that.url != null) {
                return false;
            } else {
                // Null-safe text comparison, reached only after the url has matched in the same
                // way.
                return this.text != null ? this.text.equals(that.text) : that.text == null;
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: with a base hash of 0, a listener set and null url and text, the steps give 1,
        // then 31, then 961.
        int result = super.hashCode();
        // 28629151 == 31^5
        result = 28629151 * result + (this.listener != null ? 1 : 0);
        result = 31 * result + (this.url != null ? this.url.hashCode() : 0);
        result = 31 * result + (this.text != null ? this.text.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WebLinkViewHolder_{listener=" + this.listener + ", url=" + this.url + ", text=" + this.text + "}" + super.toString();
    }

    @Override
    public UrlModel.UrlHolder createNewHolder(ViewParent parent) {
        // The parent is ignored; the holder gets its view when Epoxy binds it.
        return new UrlModel.UrlHolder();
    }

    @Override
    public void handlePostBind(UrlModel.UrlHolder holder, int position) {
        // Fails with this message if hashCode differs from the value saved in addTo, meaning a
        // setter ran during binding.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, UrlModel.UrlHolder holder, int position) {
        // The same check before binding catches changes made between addTo and the bind.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public WebLinkModel hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel<UrlModel.UrlHolder> id(@Nullable CharSequence id) {
        // Routes through textId, which calls the base id, so both entry points match.
        return textId(id);
    }
}
