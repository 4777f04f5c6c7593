/*
 * Listener for account updates; only onAccountIdChanged must be implemented, since
 * onAccountChanged defaults to doing nothing.
 */
package account2

interface AccountObserver {
  fun onAccountChanged(account: Account) {

  }
  fun onAccountIdChanged(id:Long)
}
