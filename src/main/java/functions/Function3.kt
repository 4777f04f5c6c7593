/*
 * Callable type extending Function<R>; its invoke operator takes three arguments.
 */
package functions

public abstract interface Function3<P1, P2, P3, R> : Function<R> {
	public abstract operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
