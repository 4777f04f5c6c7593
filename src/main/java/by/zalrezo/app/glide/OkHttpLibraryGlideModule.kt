/*
 * Glide library module that injects the app's CallFactoryProvider and, when its call factory is an
 * OkHttpClient, replaces Glide's loader for GlideUrl to InputStream with an OkHttp-backed one.
 * Image loads then go through that same client.
 */
package by.zalrezo.app.glide

import android.app.Application
import android.content.Context
import app.network2.CallFactoryProvider
import by.zalrezo.app.initializers.appComponent
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.LibraryGlideModule
import javax.inject.Inject
import okhttp3.OkHttpClient
import java.io.InputStream

class OkHttpLibraryGlideModule : LibraryGlideModule() {

    /**
     * Set by the inject call in registerComponents, not by construction.
     */
    @Inject
    lateinit var networkApi: CallFactoryProvider

    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry,
    ) {
        (context.applicationContext as? Application)?.appComponent()?.inject(this)
        // When the call factory is any other Call.Factory, nothing is replaced and Glide keeps its
        // default network loader.
        networkApi.callFactory.takeIf { it is OkHttpClient }?.let {
            registry.replace(
                GlideUrl::class.java,
                InputStream::class.java,
                OkHttpUrlLoader.Factory(it as OkHttpClient)
            )
        }
    }
}
