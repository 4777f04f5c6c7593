/*
 * Adds to NewsModel the chainable setters that NewsController calls inside its news { } block,
 * plus optional bind, unbind and visibility callbacks. Every setter calls onMutation() before
 * writing, which lets Epoxy reject a change to a model that has already been added to a
 * controller. With debug validation on, addTo records the model's hashCode and the pre- and
 * post-bind checks compare against it, so equals and hashCode must cover each field that affects
 * the row.
 */
package by.zalrezo.news.ui.adapter.viewholder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class NewsModel_ extends NewsModel
    implements GeneratedModel<NewsModel.ViewHolder>, NewsModelBuilder {
  /**
   * Each of these four is optional; when one is null, nothing extra runs at that point. They enter
   * equals and hashCode only as set or unset.
   */
  private OnModelBoundListener<NewsModel_, NewsModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<NewsModel_, NewsModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<NewsModel_, NewsModel.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<NewsModel_, NewsModel.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The parent is unused; NewsModel.ViewHolder is built with no arguments.
   */
  @Override
  protected NewsModel.ViewHolder createNewHolder(android.view.ViewParent parent) {
    return new NewsModel.ViewHolder();
  }

  /**
   * super.addTo registers the model with the controller. addWithDebugValidation then stores the
   * model's hashCode, when the controller validates, so later changes can be detected.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before the bind. If the hashCode no longer matches the one stored when the model was
   * added, the model changed in between and Epoxy throws with this message.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final NewsModel.ViewHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  /**
   * The bound callback runs first, so the check after it also catches a callback or bind that
   * changed the model.
   */
  @Override
  public void handlePostBind(final NewsModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Setting a callback counts as a mutation, so it must happen before the model is added.
   */
  public NewsModel_ onBind(
      OnModelBoundListener<NewsModel_, NewsModel.ViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * NewsModel's own unbind runs before the callback sees the holder.
   */
  @Override
  public void unbind(NewsModel.ViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public NewsModel_ onUnbind(
      OnModelUnboundListener<NewsModel_, NewsModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Here the callback runs before NewsModel's own handling, the reverse of the order in unbind.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, NewsModel.ViewHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public NewsModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NewsModel_, NewsModel.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, NewsModel.ViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public NewsModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<NewsModel_, NewsModel.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Unlike the four callbacks, the listener is compared with equals. NewsController passes the
   * same Callbacks object on every build, so this field never makes old and new rows differ.
   */
  public NewsModel_ listener(NewsModel.ViewHolder.Listener listener) {
    onMutation();
    setListener(listener);
    return this;
  }

  public NewsModel.ViewHolder.Listener listener() {
    return getListener();
  }

  public NewsModel_ notifId(String notifId) {
    onMutation();
    setNotifId(notifId);
    return this;
  }

  public String notifId() {
    return getNotifId();
  }

  public NewsModel_ icon(String icon) {
    onMutation();
    setIcon(icon);
    return this;
  }

  public String icon() {
    return getIcon();
  }

  public NewsModel_ title(String title) {
    onMutation();
    setTitle(title);
    return this;
  }

  public String title() {
    return getTitle();
  }

  public NewsModel_ subtitle(String subtitle) {
    onMutation();
    setSubtitle(subtitle);
    return this;
  }

  public String subtitle() {
    return getSubtitle();
  }

  public NewsModel_ date(String date) {
    onMutation();
    setDate(date);
    return this;
  }

  public String date() {
    return getDate();
  }

  /**
   * There is no isRead() builder getter here; equals, hashCode and toString read the flag through
   * NewsModel's isRead().
   */
  public NewsModel_ isRead(boolean isRead) {
    onMutation();
    setRead(isRead);
    return this;
  }

  @Override
  public NewsModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NewsModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NewsModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  /**
   * NewsController passes each notification's id string here, the same string it sets as notifId,
   * so Epoxy's diffing keys each row by notification. Two notifications with one id would give two
   * models the same id.
   */
  @Override
  public NewsModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NewsModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public NewsModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public NewsModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public NewsModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public NewsModel_ show() {
    super.show();
    return this;
  }

  @Override
  public NewsModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NewsModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Clears the four callbacks, sets the read flag to false and the date to null, then runs the
   * superclass reset.
   */
  @Override
  public NewsModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    setRead(false);
    setDate(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NewsModel_)) {
      return false;
    }
    // super.equals runs first and covers what EpoxyModel itself compares, such as the id and
    // layout.
    if (!super.equals(o)) {
      return false;
    }
    NewsModel_ that = (NewsModel_) o;
    // Callbacks are compared only by whether they are set, so replacing one lambda with another
    // does not make two models unequal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (getNotifId() != null ? !getNotifId().equals(that.getNotifId()) : that.getNotifId() != null) {
      return false;
    }
    if (getIcon() != null ? !getIcon().equals(that.getIcon()) : that.getIcon() != null) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
      return false;
    }
    if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null) {
      return false;
    }
    // The listener goes through its own equals, so a new listener object that does not override
    // equals makes the models unequal.
    if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null) {
      return false;
    }
    if (isRead() != that.isRead()) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals term by term, with each step computing result = 31 * result + term. Each
   * callback adds 1 when set and 0 when null, so with only onBind set the four callback terms are
   * 1, 0, 0, 0.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getNotifId() != null ? getNotifId().hashCode() : 0);
    result = 31 * result + (getIcon() != null ? getIcon().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
    result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
    result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
    // A read item adds 1 in the last step and an unread one adds 0, so marking an item read
    // changes the hash and its row is rebound.
    result = 31 * result + (isRead() ? 1 : 0);
    return result;
  }

  /**
   * Lists the fields NewsModel_ adds, then appends EpoxyModel's own text.
   */
  @Override
  public String toString() {
    return "NewsModel_{"
        + "notifId=" + getNotifId()
        + ", icon=" + getIcon()
        + ", title=" + getTitle()
        + ", subtitle=" + getSubtitle()
        + ", isRead=" + isRead()
        + ", date=" + getDate()
        + ", listener=" + getListener()
        + "}"
        + super.toString();
  }
}
