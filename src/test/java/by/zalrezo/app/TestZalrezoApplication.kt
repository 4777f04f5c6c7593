package by.zalrezo.app

import app.di2.AppComponent

/**
 * The manifest's application as a new process starts it, for every test (robolectric.properties names it).
 * Robolectric makes a new application for each test in one JVM, while the app graph is held process-wide
 * (AppComponent's holder) and would stay bound to the first test's application: its preferences, its session. The
 * holder is emptied before the application builds its graph, as it is empty when a process starts.
 */
class TestZalrezoApplication : ZalrezoApplication() {

    override fun onCreate() {
        AppComponent.ComponentHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        super.onCreate()
    }
}
