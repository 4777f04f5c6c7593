/*
 * Callable type extending Function<R>; its invoke operator takes two arguments.
 */
package functions

public abstract interface ComposableContentFunction<P1, P2, R> : Function<R> {
	public abstract operator fun invoke(p1: P1, p2: P2): R
}
