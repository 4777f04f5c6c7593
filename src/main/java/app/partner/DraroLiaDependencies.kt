/*
 * Combines AppDependencies and AppComponent and adds a FeatureProvider property.
 */
package app.partner

import app.di3.AppDependencies
import app.di4.AppComponent
import app.mediator.FeatureProvider

interface DraroLiaDependencies : AppDependencies, AppComponent {
    val dependencies: FeatureProvider
}
