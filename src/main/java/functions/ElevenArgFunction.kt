/*
 * Generic interface extending Function<R>, with eleven parameter types P1 to P11.
 */
package functions

public abstract interface ElevenArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, R> : Function<R> {
}
