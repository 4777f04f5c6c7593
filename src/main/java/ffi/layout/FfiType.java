/*
 * Abstract description of a native type's size, alignment and runtime layout, with layout lookups
 * for a NativeType or a TypeAlias. fromObject expects a RuntimeType, and the default instance
 * comes from RuntimeFactory.
 */
package ffi.layout;

import ffi.runtime.RuntimeFactory;
import ffi.runtime.RuntimeLayout;
import ffi.runtime.RuntimeType;

import jnr.ffi.NativeType;
import jnr.ffi.TypeAlias;

public abstract class FfiType {

	public abstract FfiTypeInfo layoutOf(NativeType type);

	public abstract FfiTypeInfo aliasLayout(TypeAlias alias);

	public abstract int size();

	public abstract RuntimeLayout nativeType();

	public abstract int alignment();

	public static FfiType fromObject(Object obj) {
		// Throws ClassCastException when obj is not a RuntimeType.
		return ((RuntimeType) obj).getFfiType();
	}

	/**
	 * Nested holder, so RuntimeFactory is queried only when Defaults is first used, as by
	 * getDefault.
	 */
	public static final class Defaults {
		public static final FfiType DEFAULT =
				RuntimeFactory.getInstance().getFfiType();
	}

	public static FfiType getDefault() {
		return Defaults.DEFAULT;
	}

}
