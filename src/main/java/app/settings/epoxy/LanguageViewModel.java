/*
 * An Epoxy model for a language row that adds a language item and a selection listener on top of
 * LanguageItemModel. Its setters call onMutation before storing the value. The id, layout, show,
 * hide and span overrides call the base method and return this as LanguageViewModel, so calls stay
 * chained. addTo registers the model and then runs debug validation, while the pre-bind and
 * post-bind hooks check that the model's state has not changed since it was added or during
 * binding. Equality and hashing compare the language by value, but the listener only by whether it
 * is set.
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
 * Epoxy model for the language settings row.
 */
public class LanguageViewModel extends LanguageItemModel implements GeneratedModel<LanguageItemModel.LanguageHolder>, LanguageModelBuilder {

    @Override
    public LanguageViewModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public LanguageViewModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public LanguageViewModel id(@Nullable CharSequence key,
                                                           @Nullable CharSequence... otherKeyValuePairs) {
        super.id(key, otherKeyValuePairs);
        return this;
    }

    @Override
    public LanguageViewModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public LanguageViewModel language(@NonNull SettingsItem.LanguageItem language) {
        // onMutation runs before the field changes, which lets Epoxy catch a change to a model
        // that is already added to a controller.
        onMutation();
        this.language = language;
        return this;
    }

    @Override
    public LanguageViewModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public LanguageViewModel clickListener(@NonNull LanguageItemModel.LanguageSelectListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, LanguageItemModel.LanguageHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, LanguageItemModel.LanguageHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public LanguageViewModel reset() {
        // Both fields are cleared before the base reset, so a reused model carries neither the old
        // language nor the old listener.
        listener = null;
        language = null;
        super.reset();
        return this;
    }

    @Override
    public LanguageViewModel show() {
        super.show();
        return this;
    }

    @Override
    public LanguageViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public LanguageViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public void unbind(LanguageItemModel.LanguageHolder holder) {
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
        if (!(o instanceof LanguageViewModel)) return false;
        if (!super.equals(o)) return false;
        LanguageViewModel that = (LanguageViewModel) o;
        // Listeners are compared only by presence, so two models with different non-null listeners
        // count as equal, and swapping the listener alone is not seen as a change.
        if ((listener == null) != (that.listener == null)) return false;
        if (language != null ? !language.equals(that.language) : that.language != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The listener adds 1 if set and 0 if not, which matches equals, and the language hash is
        // then folded in with a factor of 31.
        int result = super.hashCode() * 28629151 + (listener != null ? 1 : 0);
        result = 31 * result + (language != null ? language.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The label reads LanguageViewHolder_ and is followed by the base model's own string.
        return "LanguageViewHolder_{" +
                "listener=" + listener +
                ", language=" + language +
                "}" + super.toString();
    }

    @Override
    public LanguageItemModel.LanguageHolder createNewHolder(ViewParent parent) {
        // The holder is created without using the parent view.
        return new LanguageItemModel.LanguageHolder();
    }

    @Override
    public void handlePostBind(LanguageItemModel.LanguageHolder object, int position) {
        // Checked after binding, so a setter called inside the bind code is reported along with
        // the adapter position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, LanguageItemModel.LanguageHolder object, int position) {
        // Checked just before binding, which catches changes made between addTo and the bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public LanguageViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public LanguageViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public LanguageViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

}
