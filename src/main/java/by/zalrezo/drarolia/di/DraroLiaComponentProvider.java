/*
 * Implements DraroLiaComponent, and its only state is the DraroLiaDependencies it is created with.
 * create rejects null dependencies before wrapping them. bindActivity sets a view model factory
 * and a tracker on a DraroLiaActivity. The view model factory maps SummaryViewModel to a provider
 * that builds a DraroLiaInfoProvider from the dependencies' string provider whenever the view
 * model is requested.
 */
package by.zalrezo.drarolia.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.di.provider.ComponentProcessorFactory;
import app.di.provider.SummaryViewModel;
import app.partner.DraroLiaComponent;
import app.partner.DraroLiaDependencies;
import app.partner.ViewModelFactoryProvider;
import by.zalrezo.drarolia.ui.DraroLiaActivity;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import drarolia.DraroLiaInfoProvider;
import java.util.Map;

/**
 * The become-partner feature graph (DraroLiaComponent), built from DraroLiaDependencies alone:
 * factory().create(dependencies) gives a component that injects DraroLiaActivity and hands out the
 * view model factory of its screen. Nothing is scoped; each view model gets a new info provider.
 */
public final class DraroLiaComponentProvider {
  private DraroLiaComponentProvider() {
  }

  public static DraroLiaComponent.ComponentFactory factory() {
    return new Factory();
  }

  private static final class Factory implements DraroLiaComponent.ComponentFactory {
    @Override
    public DraroLiaComponent create(DraroLiaDependencies dependencies) {
      Preconditions.checkNotNull(dependencies);
      return new DraroLiaComponentImpl(dependencies);
    }
  }

  private static final class DraroLiaComponentImpl extends DraroLiaComponent {
    private final DraroLiaDependencies dependencies;

    private DraroLiaComponentImpl(DraroLiaDependencies dependencies) {
      this.dependencies = dependencies;
    }

    /**
     * Creates a new DraroLiaInfoProvider on every call; checkNotNullFromComponent throws if
     * getStringProvider returns null.
     */
    private DraroLiaInfoProvider draroLiaInfoProvider() {
      return new DraroLiaInfoProvider(
          Preconditions.checkNotNullFromComponent(dependencies.getStringProvider()));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // A one-entry map whose size hint of 1 matches the single put. The method reference defers
      // building the info provider until the provider is asked, and the raw cast lets that
      // provider sit under the Provider<ViewModel> value type.
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(1)
          .put(SummaryViewModel.class,
              (javax.inject.Provider) ComponentProcessorFactory.create(this::draroLiaInfoProvider))
          .build();
    }

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      // Builds a new map and a new factory on each call, so every caller gets a separate factory
      // instance.
      return ViewModelFactoryProvider.INSTANCE.createFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void bindActivity(DraroLiaActivity activity) {
      activity.setViewModelFactory(getViewModelFactory());
      // The value of getDependencies() is set as the analytics tracker; a null here throws only
      // after the view model factory has already been set on the activity.
      activity.setAnalyticsTracker(Preconditions.checkNotNullFromComponent(dependencies.getDependencies()));
    }
  }
}
