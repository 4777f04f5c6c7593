/*
 * Generic interface extending Function<R>, with ten parameter types P1 to P10.
 */
package functions

public abstract interface TenArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> : Function<R> {
}
