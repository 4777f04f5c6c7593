/*
 * Fills the authorization field of a SignupActivity with an AuthorizationApi taken from a stored
 * provider. create and the constructor only keep the provider and call nothing on it.
 */
package by.zalrezo.signup.ui;

import by.zalrezo.re.core.auth.AuthorizationApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupActivity_MembersInjector implements MembersInjector<SignupActivity> {
  private final Provider<AuthorizationApi> authorizationProvider;

  public SignupActivity_MembersInjector(Provider<AuthorizationApi> authorizationProvider) {
    this.authorizationProvider = authorizationProvider;
  }

  public static MembersInjector<SignupActivity> create(
      Provider<AuthorizationApi> authorizationProvider) {
    return new SignupActivity_MembersInjector(authorizationProvider);
  }

  @Override
  public void injectMembers(SignupActivity instance) {
    // A null provider is not caught at construction. It fails here, with a NullPointerException,
    // on the first injection.
    injectAuthorization(instance, authorizationProvider.get());
  }

  /**
   * Static, so a caller holding a ready AuthorizationApi can set the field without a provider. The
   * field must not be private, or this direct write from another class would not compile.
   */
  public static void injectAuthorization(SignupActivity instance, AuthorizationApi authorization) {
    instance.authorization = authorization;
  }
}
