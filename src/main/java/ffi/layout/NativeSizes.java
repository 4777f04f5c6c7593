/*
 * Static shortcut that returns the size an FfiType reports.
 */
package ffi.layout;

public final class NativeSizes {
	public static int size(final FfiType layout) {
		return layout.size();
	}
}
