/*
 * Builds a data source per app id: a private SharedPreferences file, named from the encoded id,
 * wrapped by DataStorage and then by LocalDataSourceImpl.
 */
package com.oblera.android.houstonsdk.persistence

import android.content.Context
import android.util.Base64

import java.nio.charset.Charset

/**
 * Factory creating a SharedPreferences-backed data source for an app id.
 */
internal object LocalDataSourceFactory {

    private const val FILENAME_PREFIX = "houston_config_"

    /**
     * No padding and no wrapping keep the name free of '=' and newlines, and the same id always
     * yields the same file.
     */
    private fun encodeAppId(appId: String) =
        Base64.encodeToString(appId.toByteArray(Charset.forName("UTF-8")), Base64.NO_PADDING or Base64.NO_WRAP)

    fun create(context: Context, appId: String): LocalDataSource {
        return LocalDataSourceImpl(
            DataStorage(
                context.getSharedPreferences("${FILENAME_PREFIX}${encodeAppId(appId)}",
                    Context.MODE_PRIVATE
                )
            )
        )
    }
}
