/*
 * Generic interface extending Function<R>, with nine parameter types P1 to P9.
 */
package functions

public abstract interface NineArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> : Function<R> {
}
