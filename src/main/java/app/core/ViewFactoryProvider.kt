/*
 * Declares one method through which implementers expose a ViewFactory.
 */
package app.core

interface ViewFactoryProvider {
    fun getViewFactory(): ViewFactory
}
