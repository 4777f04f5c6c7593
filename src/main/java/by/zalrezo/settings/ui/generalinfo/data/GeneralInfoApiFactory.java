/*
 * Produces a GeneralInfoAdapter from a StringProvider: get() takes one value from clientProvider
 * and passes it to the adapter's constructor through newInstance, creating a new adapter on each
 * call.
 */
package by.zalrezo.settings.ui.generalinfo.data;

import app.resources.StringProvider;

import dagger.internal.Factory;

import dagger.internal.Provider;

public final class GeneralInfoApiFactory implements Factory<GeneralInfoAdapter> {

  /**
   * Source of the StringProvider handed to each adapter.
   */
  public final Provider<StringProvider> clientProvider;

  public GeneralInfoApiFactory(Provider<StringProvider> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public GeneralInfoAdapter get() {
    return newInstance(clientProvider.get());
  }

  public static GeneralInfoApiFactory create(Provider<StringProvider> clientProvider) {
    return new GeneralInfoApiFactory(clientProvider);
  }

  public static GeneralInfoAdapter newInstance(StringProvider client) {
    return new GeneralInfoAdapter(client);
  }
}
