/*
 * Receives either obtained credentials or a failure message.
 */
package app.auth.callbacks;

public interface CredentialsRequestCallback {
    void onCredentialsRequestSuccess(String username, String password);

    void onCredentialsRequestFailed(String error);
}
