/*
 * Builds a rate-us injector through factory(), whose create rejects null dependencies before
 * wrapping them in a new component; inject then writes the dialog's repository field directly.
 */
package rateusdi;

import app.rateus.RateUsDependencies;
import app.rateus.RateUsInjector;
import by.zalrezo.rateus.widget.RateUsDialog;
import dagger.internal.Preconditions;
import rateusdata.RateUsRepository;

/**
 * Component for the rate-us dialog: fills its repository field. Nothing is scoped, so each
 * injection gets a new repository.
 */
public final class DaggerRateUsComponent implements RateUsInjector {
  public final RateUsDependencies rateUsDependencies;

  private DaggerRateUsComponent(RateUsDependencies rateUsDependencies) {
    this.rateUsDependencies = rateUsDependencies;
  }

  public static RateUsInjector.RateUsInjectorFactory factory() {
    return new Factory();
  }

  @Override
  public void inject(RateUsDialog rateUsDialog) {
    // Overwrites any repository the dialog already held, so a second inject replaces the first
    // instance.
    rateUsDialog.repository = new RateUsRepository();
  }

  private static final class Factory implements RateUsInjector.RateUsInjectorFactory {
    @Override
    public RateUsInjector create(RateUsDependencies rateUsDependencies) {
      // A null argument stops here with an exception, so no component exists without dependencies.
      Preconditions.checkNotNull(rateUsDependencies);
      return new DaggerRateUsComponent(rateUsDependencies);
    }
  }
}
