/*
 * Dagger module that makes MApplication injectable wherever an Application is requested.
 */
package se.alvotia.belarus.app.di

import android.app.Application
import dagger.Binds
import dagger.Module
import se.alvotia.belarus.app.MApplication

@Module
abstract class AppBinderModule {

    @Binds
    abstract fun bindApplication(app: MApplication): Application
}
