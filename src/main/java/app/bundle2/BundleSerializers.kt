/*
 * Adapts a BaseSerializer and a BundleConfig into a SearchConverter. Its save step encodes a value
 * into a Bundle through BundleEncoder, and its restore step decodes a Bundle back through
 * BundleDecoder.
 */
package app.bundle2

import android.os.Bundle
import bundle.BundleConfig
import bundle.BundleDecoder
import bundle.BundleEncoder
import saveSearch.SearchContext
import saveSearch.SearchConverter
import saveSearch.SearchConverters
import serialization.BaseSerializer

/**
 * Both lambdas capture the same serializer and configuration, so a restore decodes with the
 * settings that the save encoded with.
 */
fun <T> bundleSerializer(
    serializer: BaseSerializer<T>,
    configuration: BundleConfig
): SearchConverter<T, Bundle> = SearchConverters.create<T, Bundle>(
    save = { key, value -> saveToBundle(serializer, configuration, key, value) },
    restore = { data -> restoreFromBundle(serializer, configuration, data) })

fun <T> saveToBundle(
    serializer: BaseSerializer<T>,
    configuration: BundleConfig,
    key: SearchContext,
    value: Any?
): Bundle {
    return BundleEncoder.toBundle(
        serializer,
        value as T,
        configuration
    )
}

fun <T> restoreFromBundle(
    serializer: BaseSerializer<T>, configuration: BundleConfig,
    bundle: Bundle
): T = BundleDecoder.fromBundle(serializer, bundle, configuration)
