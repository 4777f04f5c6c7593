/*
 * An Epoxy model for a text row that adds one text item on top of TextItemModel. The item setter
 * calls onMutation before storing the value, and the id, layout, show, hide and span overrides
 * call the base method and return this as TextViewModel for chaining. addTo registers the model
 * and then runs debug validation. The pre-bind and post-bind hooks check that the state has not
 * changed since the model was added or during binding, and equality and hashing both include the
 * item by value.
 */
package app.settings.epoxy;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.settings.ui.appsettings.data.SettingsItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for a text settings row.
 */
public class TextViewModel extends TextItemModel implements GeneratedModel<TextItemModel.TextHolder>, TextModelBuilder {

    @Override
    public TextViewModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public TextViewModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public TextViewModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeyValuePairs) {
        super.id(key, otherKeyValuePairs);
        return this;
    }

    @Override
    public TextViewModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TextViewModel item(@NonNull SettingsItem.TextItem item) {
        // onMutation runs before the assignment, which lets Epoxy catch a change to a model that
        // is already added to a controller.
        onMutation();
        this.item = item;
        return this;
    }

    @Override
    public TextViewModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public void onVisibilityChanged(
            float percentVisibleHeight,
            float percentVisibleWidth,
            int totalViewHeight, int totalViewWidth,
            TextItemModel.TextHolder object) {
        super.onVisibilityChanged(
                percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object
        );
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, TextItemModel.TextHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public TextViewModel reset() {
        // The item is cleared before the base reset, so a reused model starts without the old
        // item.
        item = null;
        super.reset();
        return this;
    }

    @Override
    public TextViewModel show() {
        super.show();
        return this;
    }

    @Override
    public TextViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TextViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public void unbind(TextItemModel.TextHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        // Debug validation runs only after the base addTo has registered the model with the
        // collector.
        addWithDebugValidation(modelCollector);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TextViewModel)) return false;
        if (!super.equals(o)) return false;
        TextViewModel that = (TextViewModel) o;
        // Two models are equal only if their items are both null or are equal by value, on top of
        // the base comparison.
        if (item != null ? !item.equals(that.item) : that.item != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The base hash is scaled and the item hash is added directly, with no factor of 31. An
        // item hash of 0 and a null item give the same result.
        int result = super.hashCode() * 28629151;
        result = result + (item != null ? item.hashCode() : 0);
        return result;
    }

    @Override
    public TextItemModel.TextHolder createNewHolder(ViewParent parent) {
        // The holder is created without using the parent view.
        return new TextItemModel.TextHolder();
    }

    @Override
    public String toString() {
        // The label reads TextViewHolder_ and is followed by the base model's own string.
        return "TextViewHolder_{" +
                "item=" + item +
                "}" + super.toString();
    }

    @Override
    public void handlePostBind(TextItemModel.TextHolder object, int position) {
        // Checked after binding, so a change made inside the bind code is reported along with the
        // adapter position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, TextItemModel.TextHolder object, int position) {
        // Checked just before binding, which catches changes made between addTo and the bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TextViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public TextViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TextViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }
}
