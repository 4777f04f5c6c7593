package app.navigation2

/**
 * Asks the screen to open the dialer with this phone number.
 */
internal class OpenPhone(val phone: String) : NavEvent()
