/*
 * A marker type for an injectable provider of T; it adds nothing to Provider's get().
 */
package optional

import javax.inject.Provider as Provider2

interface OptionalValue<T> : Provider2<T>
