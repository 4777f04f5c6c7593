/*
 * Serializes a value into a fresh Bundle by passing the serializer, value and configuration to
 * BundleWriter.
 */
package bundle

import android.os.Bundle
import androidx.core.os.bundleOf
import validation.BundleValidator
import serialization.Serializer

object BundleEncoder {

    @JvmStatic
    fun toBundle(
        serializer: Serializer,
        value: Any,
        configuration: BundleConfig
    ): Bundle {
        // Validation runs on the empty bundle, before anything is written.
        val argsBundle = bundleOf().also(BundleValidator::validate)
        return argsBundle.also { bundle ->
            BundleWriter(bundle, configuration).write(serializer, value)
        }
    }
}
