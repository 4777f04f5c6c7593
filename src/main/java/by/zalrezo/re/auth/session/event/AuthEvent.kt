/*
 * The two auth events, LOGIN and LOGOUT, carried on AuthEventsBus.
 */
package by.zalrezo.re.auth.session.event

enum class AuthEvent {
    LOGIN,
    LOGOUT
}
