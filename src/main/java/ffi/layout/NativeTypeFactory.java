/*
 * Single static entry point that takes an FfiType and a length and is declared to return an
 * FfiLayout.
 */
package ffi.layout;

public final class NativeTypeFactory {

	public static FfiLayout typeFor(final FfiType cpuFfiType, final int length) {
		cpuFfiType.nativeType();
		throw null;
	}
}
