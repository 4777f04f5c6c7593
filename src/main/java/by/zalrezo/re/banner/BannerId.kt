/*
 * Holds the ad block identifiers as @JvmField vars, which makes them plain mutable static fields
 * that Java code can also set. A value must be set before a loader reads it, since the
 * direct-native helper copies its ID into the loader only once.
 */
package by.zalrezo.re.banner

object BannerId {

    @JvmField var BANNER_BLOCK_ID_GENERAL: String = "YOUR_ADFOX_BLOCK_ID_GENERAL"
    @JvmField var BANNER_BLOCK_ID_MY_ADS: String = "YOUR_YANDEX_BLOCK_ID_MY_ADS"
    @JvmField var BANNER_BLOCK_ID_MY_ADS_ADF_P1: String = "YOUR_ADFOX_P1_MY_ADS"
    @JvmField var BANNER_BLOCK_ID_38: String = "YOUR_ADFOX_BLOCK_ID_38"
    @JvmField var BANNER_BLOCK_ID_60: String = "YOUR_ADFOX_BLOCK_ID_60"
    @JvmField var NATIVE_BLOCK_ID_GENERAL: String = "YOUR_ADFOX_NATIVE_BLOCK_ID_GENERAL"
    /**
     * This is read only when the direct-native loader is first created, so later changes don't
     * reach a loader that already exists.
     */
    @JvmField var NATIVE_BLOCK_ID_DIRECT: String = "YOUR_ADFOX_NATIVE_BLOCK_ID_DIRECT"
    @JvmField var INTERSTITIAL_BLOCK_ID: String = "YOUR_ADFOX_INTERSTITIAL_BLOCK_ID"
    @JvmField var TEST_BANNER_BLOCK_ID: String = "R-M-DEMO-300x250-context"
}
