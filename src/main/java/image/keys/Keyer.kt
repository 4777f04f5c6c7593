package image.keys

import coil.request.Options

/**
 * Returning null means the data gets no cache key.
 */
public fun interface Keyer<in T : Any> {

    /**
     * Return the [data] converted to a string key unique to this data upon [options].
     */
    public fun key(data: T, options: Options): String?
}
