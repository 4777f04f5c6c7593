/*
 * Callable type extending Function<R>; its invoke operator takes four arguments.
 */
package functions

public abstract interface FourArgFunction<P1, P2, P3, P4, R> : Function<R> {
	public abstract operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R
}
