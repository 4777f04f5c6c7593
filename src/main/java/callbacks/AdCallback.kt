package callbacks

/**
 * Told by AdSettings.notifyListener when the ad interval settings change.
 */
interface AdCallback {
    fun onNotify()
}
