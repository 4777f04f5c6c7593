/*
 * Callable type extending Function<R>; its invoke operator takes no arguments.
 */
package functions

public abstract interface Function0<R> : Function<R> {
	public abstract operator fun invoke(): R
}
