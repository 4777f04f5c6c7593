package se.alvotia.belarus.mediator.di

import android.app.Application
import android.content.Context
import by.zalrezo.re.core.app.AppProvider

/**
 * AppProvider backed by a Context: any context works, since only its application context is kept.
 */
class AppProviderAndroid(context: Context) : AppProvider {

    private val application: Application = context.applicationContext as Application

    override fun app(): Application = application

    /** Read from the package manager; an app without a versionName reports an empty string. */
    override fun versionName(): String =
        application.packageManager.getPackageInfo(application.packageName, 0).versionName.orEmpty()
}
