/*
 * Epoxy model for a news item with seven properties: notifId, icon, title, subtitle, date, read
 * flag and listener. notifId, icon, title, subtitle and listener are plain fields set directly,
 * while date and read go through setDate/setRead and getDate/getRead in NewsModelBase. Every
 * property setter calls onMutation first, and the bind hooks check the model was not changed after
 * addTo. equals, hashCode, toString and reset all cover the same seven properties, so a change to
 * one property changes the model's identity for diffing.
 */
package app.news3;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.news3.NewsModelBase.NewsModelHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class NewsModel extends NewsModelBase implements GeneratedModel<NewsModelHolder>, NewsModelBuilder {

    @Override
    public void unbind(NewsModelHolder object) {
        super.unbind(object);
    }

    @Override
    public NewsModelHolder createNewHolder(ViewParent parent) {
        return new NewsModelHolder();
    }

    @Override
    public NewsModel date(@Nullable String date) {
        // Date is the one property setter that accepts null, and it is stored through the base
        // setter rather than a field.
        this.onMutation();
        super.setDate(date);
        return this;
    }

    @Override
    public void handlePostBind(NewsModelHolder holder, int position) {
        // Fails if any property changed while the holder was being bound.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, NewsModelHolder holder, int position) {
        // Fails if the model changed between addTo and the start of binding.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public NewsModel hide() {
        super.hide();
        return this;
    }

    @Override
    public NewsModel icon(@NonNull String icon) {
        // onMutation runs before the write, so the mutation check sees the change.
        this.onMutation();
        this.icon = icon;
        return this;
    }

    @Override
    public NewsModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public NewsModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public NewsModel withId(@Nullable CharSequence id) {
        // The base id(CharSequence) sets the id; id(CharSequence) at the end forwards here.
        super.id(id);
        return this;
    }

    @Override
    public NewsModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public NewsModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public NewsModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public NewsModel read(boolean isRead) {
        // The flag is stored through setRead, which equals and hashCode later read back through
        // getRead.
        this.onMutation();
        super.setRead(isRead);
        return this;
    }

    @Override
    public NewsModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public NewsModel listener(@NonNull NewsModelHolder.NewsModelListener listener) {
        this.onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public NewsModel notifId(@NonNull String notifId) {
        this.onMutation();
        this.notifId = notifId;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, NewsModelHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, NewsModelHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public NewsModel reset() {
        // Returns each property to its default: null for strings and listener, false for read,
        // then the base reset.
        this.notifId = null;
        this.icon = null;
        this.title = null;
        this.subtitle = null;
        // Date and read are reset through the same base setters their builder methods use.
        super.setDate(null);
        super.setRead(false);
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public NewsModel show() {
        super.show();
        return this;
    }

    @Override
    public NewsModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public NewsModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public NewsModel subtitle(@NonNull String subtitle) {
        this.onMutation();
        this.subtitle = subtitle;
        return this;
    }

    @Override
    public NewsModel title(@NonNull String title) {
        this.onMutation();
        this.title = title;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state that handlePreBind and handlePostBind compare against.
        this.addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof NewsModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            NewsModel that = (NewsModel)o;
            // Each string property uses the same null-safe comparison: both null match, and one
            // null against a non-null value does not.
            if (this.notifId != null) {
                if (!this.notifId.equals(that.notifId)) {
                    return false;
                }
            } else if (that.notifId != null) {
                return false;
            }

            if (this.icon != null) {
                if (!this.icon.equals(that.icon)) {
                    return false;
                }
            } else if (that.icon != null) {
                return false;
            }

            if (this.title != null) {
                if (!this.title.equals(that.title)) {
                    return false;
                }
            } else if (that.title != null) {
                return false;
            }

            if (this.subtitle != null) {
                if (!this.subtitle.equals(that.subtitle)) {
                    return false;
                }
            } else if (that.subtitle != null) {
                return false;
            }

            // Date is compared through getDate because it lives in the base class.
            if (this.getDate() != null) {
                if (!this.getDate().equals(that.getDate())) {
                    return false;
                }
            } else if (that.getDate() != null) {
                return false;
            }

            // read is a primitive, so a plain != comparison is enough.
            if (this.getRead() != that.getRead()) {
                return false;
            } else {
                if (this.listener != null) {
                    if (!this.listener.equals(that.listener)) {
                        return false;
                    }
                } else if (that.listener != null) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Properties are folded in the same order equals checks them; a null property adds 0, and
        // read adds 1 when true and 0 when false.
        result = 28629151 * result + (this.notifId != null ? this.notifId.hashCode() : 0);
        result = 31 * result + (this.icon != null ? this.icon.hashCode() : 0);
        result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
        result = 31 * result + (this.subtitle != null ? this.subtitle.hashCode() : 0);
        result = 31 * result + (this.getDate() != null ? this.getDate().hashCode() : 0);
        result = 31 * result + (this.getRead() ? 1 : 0);
        result = 31 * result + (this.listener != null ? this.listener.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists every property equals compares, followed by the base model's own text.
        return "NewsModel_{notifId=" + this.notifId + ", icon=" + this.icon + ", title=" + this.title + ", subtitle=" + this.subtitle + ", date=" + this.getDate() + ", isRead=" + this.getRead() + ", listener=" + this.listener + "}" + super.toString();
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence id) {
        // Returns the same instance as withId, typed as the base model.
        return withId(id);
    }
}
