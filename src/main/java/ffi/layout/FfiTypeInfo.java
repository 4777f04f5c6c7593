/*
 * Abstract size, alignment and jnr NativeType for one resolved type layout.
 */
package ffi.layout;

import jnr.ffi.NativeType;

public abstract class FfiTypeInfo {

	public abstract int size();

	public abstract NativeType nativeType();

	public abstract int alignment();
}
