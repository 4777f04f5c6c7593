/*
 * Single contract the settings component depends on: it merges several app-wide interfaces and
 * adds a clock, an image compressor and a FeatureProvider, each as a getter Dagger reads for
 * injection.
 */
package settings.di

import analytics.di.AnalyticsDependencies
import app.di3.AppDependencies
import app.di4.AppComponent
import app.mediator.FeatureProvider
import app.update.UpdateManagerProvider
import app.userinfo.UserInfoComponent
import app.validation3.ValidationRules
import auth3.AuthComponent
import image.ImageCompressor
import java.time.Clock
import search.SearchFeature

interface SettingsDependencies : AppComponent, AppDependencies, AnalyticsDependencies, UserInfoComponent, AuthComponent, UpdateManagerProvider, ValidationRules, SearchFeature {

    val clock: Clock

    val imageCompressor: ImageCompressor

    val dependencies: FeatureProvider
}
