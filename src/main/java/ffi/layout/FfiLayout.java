/*
 * Empty abstract base type for native layouts, returned by NativeTypeFactory.typeFor.
 */
package ffi.layout;

public abstract class FfiLayout {

}
