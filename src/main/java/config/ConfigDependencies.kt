package config

import app.network2.CallFactoryProvider
import auth4.LoginHandler

/**
 * What the map, settings and listing graphs read from the app graph through this interface and no other: the login handler and the call factory.
 */
interface ConfigDependencies {
    val callFactoryProvider: CallFactoryProvider
    val loginHandler: LoginHandler
}
