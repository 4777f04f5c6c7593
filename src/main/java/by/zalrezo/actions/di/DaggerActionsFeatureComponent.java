/*
 * Sets the mediator field of eleven action types from one ActionsFeatureDependencies object, which
 * must be given to the Builder before build. Each public inject overload forwards to a private
 * helper. That helper reads mediator() from the dependencies, rejects null, and passes the result
 * to the matching action's static MembersInjector.injectMediator. The component holds no state
 * beyond the dependencies object, so injection order between actions does not matter.
 */
package by.zalrezo.actions.di;

import by.zalrezo.actions.solranor.AdvertEditAction;
import by.zalrezo.actions.solranor.AdvertEditAction_MembersInjector;
import by.zalrezo.actions.adview.OpenSoltaDex;
import by.zalrezo.actions.adview.OpenSoltaDex_MembersInjector;
import by.zalrezo.actions.listing.OpenCustomListingAction;
import by.zalrezo.actions.listing.OpenCustomListingAction_MembersInjector;
import by.zalrezo.actions.listing.OpenFilteredListingAction;
import by.zalrezo.actions.listing.OpenFilteredListingAction_MembersInjector;
import by.zalrezo.actions.listing.UserAdvertsAction;
import by.zalrezo.actions.listing.UserAdvertsAction_MembersInjector;
import by.zalrezo.actions.myads.OpenMyAdsAction;
import by.zalrezo.actions.myads.OpenMyAdsAction_MembersInjector;
import by.zalrezo.actions.myorders.OpenMyOrdersAction;
import by.zalrezo.actions.myorders.OpenMyOrdersAction_MembersInjector;
import by.zalrezo.actions.screen.OpenScreenAction;
import by.zalrezo.actions.screen.OpenScreenAction_MembersInjector;
import by.zalrezo.actions.url.OpenUrlAction;
import by.zalrezo.actions.url.OpenUrlAction_MembersInjector;
import by.zalrezo.actions.user.OpenResetPasswordAction;
import by.zalrezo.actions.user.OpenResetPasswordAction_MembersInjector;
import by.zalrezo.actions.vas.VasAction;
import by.zalrezo.actions.vas.VasAction_MembersInjector;

import dagger.internal.Preconditions;

public final  class DaggerActionsFeatureComponent extends ActionsFeatureComponent {
  /**
   * Assigned once from the builder and never changed; mediator() is read from it on every
   * injection rather than cached, so each action gets whatever the dependencies return at that
   * moment.
   */
  private ActionsFeatureDependencies actionsFeatureDependencies;

  /**
   * Private so that instances come only from Builder.build, which has already refused a missing
   * dependencies object.
   */
  private DaggerActionsFeatureComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only the field value is copied and the Builder is not kept, so later calls on that Builder do
   * not change this component.
   */
  private void initialize(final Builder builder) {
    this.actionsFeatureDependencies = builder.actionsFeatureDependencies;
  }

  /**
   * Java picks an overload by the argument's declared type, so an action must be passed as its own
   * class for the matching helper to run.
   */
  @Override
  public void inject(OpenFilteredListingAction action) {
    injectOpenFilteredListingAction(action);
  }

  @Override
  public void inject(OpenUrlAction action) {
    injectOpenUrlAction(action);
  }

  @Override
  public void inject(OpenScreenAction action) {
    injectOpenScreenAction(action);
  }

  @Override
  public void inject(OpenSoltaDex action) {
    injectOpenSoltaDex(action);
  }

  @Override
  public void inject(AdvertEditAction action) {
    injectAdvertEditAction(action);
  }

  @Override
  public void inject(OpenMyAdsAction action) {
    injectOpenMyAdsAction(action);
  }

  @Override
  public void inject(VasAction action) {
    injectVasAction(action);
  }

  @Override
  public void inject(UserAdvertsAction action) {
    injectUserAdvertsAction(action);
  }

  @Override
  public void inject(OpenResetPasswordAction action) {
    injectOpenResetPasswordAction(action);
  }

  @Override
  public void inject(OpenMyOrdersAction action) {
    injectOpenMyOrdersAction(action);
  }

  @Override
  public void inject(OpenCustomListingAction action) {
    injectOpenCustomListingAction(action);
  }

  private OpenFilteredListingAction injectOpenFilteredListingAction(OpenFilteredListingAction instance) {
    // If mediator() returns null, checkNotNull throws NullPointerException with this message and
    // the action's field is left as it was.
    OpenFilteredListingAction_MembersInjector.injectMediator(instance, Preconditions.checkNotNull(actionsFeatureDependencies.mediator(), "Cannot return null from a non-@Nullable component method"));
    // The helper hands back the same instance it received; the public inject methods discard that
    // value.
    return instance;
  }

  private OpenUrlAction injectOpenUrlAction(OpenUrlAction instance) {
    OpenUrlAction_MembersInjector.injectMediator(instance, Preconditions.checkNotNull(actionsFeatureDependencies.mediator(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private OpenScreenAction injectOpenScreenAction(OpenScreenAction instance) {
    OpenScreenAction_MembersInjector.injectMediator(instance, Preconditions.checkNotNull(actionsFeatureDependencies.mediator(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private OpenSoltaDex injectOpenSoltaDex(OpenSoltaDex instance) {
    // Calls the static injectMediator directly, so the Provider held by an
    // OpenSoltaDex_MembersInjector instance plays no part here.
    OpenSoltaDex_MembersInjector.injectMediator(instance, Preconditions.checkNotNull(actionsFeatureDependencies.mediator(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AdvertEditAction injectAdvertEditAction(AdvertEditAction instance) {
    AdvertEditAction_MembersInjector.injectMediator(instance, Preconditions.checkNotNull(actionsFeatureDependencies.mediator(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private OpenMyAdsAction injectOpenMyAdsAction(OpenMyAdsAction instance) {
    OpenMyAdsAction_MembersInjector.injectMediator(instance, Preconditions.checkNotNull(actionsFeatureDependencies.mediator(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private VasAction injectVasAction(VasAction instance) {
    VasAction_MembersInjector.injectMediator(instance, Preconditions.checkNotNull(actionsFeatureDependencies.mediator(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private UserAdvertsAction injectUserAdvertsAction(UserAdvertsAction instance) {
    UserAdvertsAction_MembersInjector.injectMediator(instance, Preconditions.checkNotNull(actionsFeatureDependencies.mediator(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private OpenResetPasswordAction injectOpenResetPasswordAction(OpenResetPasswordAction instance) {
    OpenResetPasswordAction_MembersInjector.injectMediator(instance, Preconditions.checkNotNull(actionsFeatureDependencies.mediator(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private OpenMyOrdersAction injectOpenMyOrdersAction(OpenMyOrdersAction instance) {
    OpenMyOrdersAction_MembersInjector.injectMediator(instance, Preconditions.checkNotNull(actionsFeatureDependencies.mediator(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private OpenCustomListingAction injectOpenCustomListingAction(OpenCustomListingAction instance) {
    // All eleven helpers share this shape and differ only in the injector class, so every action
    // receives its mediator through the same null-checked path.
    OpenCustomListingAction_MembersInjector.injectMediator(instance, Preconditions.checkNotNull(actionsFeatureDependencies.mediator(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gathers the single required dependency; build may be called more than once, and each call
   * yields a new component that shares the same dependencies object.
   */
  public static final class Builder {
    private ActionsFeatureDependencies actionsFeatureDependencies;

    private Builder() {
    }

    public ActionsFeatureComponent build() {
      // Failing here means no inject call can later hit a null actionsFeatureDependencies field.
      if (actionsFeatureDependencies == null) {
        // The message is the canonical name of ActionsFeatureDependencies followed by " must be
        // set".
        throw new IllegalStateException(ActionsFeatureDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerActionsFeatureComponent(this);
    }

    public Builder actionsFeatureDependencies(ActionsFeatureDependencies actionsFeatureDependencies) {
      // A null argument throws NullPointerException at once, so the field is either unset or
      // non-null; returning this lets calls chain, as in
      // builder().actionsFeatureDependencies(deps).build().
      this.actionsFeatureDependencies = Preconditions.checkNotNull(actionsFeatureDependencies);
      return this;
    }
  }
}
