package optional

import providers.Provider2

/**
 * Adds no members to Provider2.
 */
interface OptionalValue<T> : Provider2<T>
