/*
 * Hands out PromotionChoiceBuilder instances. get() resolves the single StringProvider provider
 * and passes it to newInstance, which constructs a new builder each time; create is a static
 * shortcut for the constructor.
 */
package by.zalrezo.fenvatia.ui.screen.data.usecase;

import app.resources.StringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings("unused")
public final class HistoryUseCaseFactory implements Factory<PromotionChoiceBuilder> {
  public final Provider<StringProvider> resources;
  public HistoryUseCaseFactory(Provider<StringProvider> resources) {
    this.resources = resources;
  }
  @Override
  public PromotionChoiceBuilder get() {
    return newInstance(resources.get());
  }
  public static HistoryUseCaseFactory create(Provider<StringProvider> resources) {
    return new HistoryUseCaseFactory(resources);
  }
  public static PromotionChoiceBuilder newInstance(StringProvider resources) {
    return new PromotionChoiceBuilder(resources);
  }
}
