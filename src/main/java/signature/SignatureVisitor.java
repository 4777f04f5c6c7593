/*
 * Base class for receivers of parsed signature parts. Every callback does nothing, and each method
 * returning a visitor returns this. A subclass overriding only some methods therefore still
 * receives nested types such as bounds, arguments and array elements.
 */
package signature;

public abstract class SignatureVisitor {
    public final int api;

    public SignatureVisitor(int api) {
        // Only these seven values are accepted; any other throws IllegalArgumentException.
        if (api != 589824 && api != 524288 && api != 458752 && api != 393216 && api != 327680 && api != 262144 && api != 17432576) {
            throw new IllegalArgumentException("Unsupported api " + api);
        }
        this.api = api;
    }

    public void visitFormalTypeParameter(String name) {
    }

    public SignatureVisitor visitClassBound() {
        return this;
    }

    public SignatureVisitor visitInterfaceBound() {
        return this;
    }

    public SignatureVisitor visitSuperclass() {
        return this;
    }

    public SignatureVisitor visitInterface() {
        return this;
    }

    public SignatureVisitor visitParameterType() {
        return this;
    }

    public SignatureVisitor visitReturnType() {
        return this;
    }

    public SignatureVisitor visitExceptionType() {
        return this;
    }

    public void visitBaseType(char descriptor) {
    }

    public void visitTypeVariable(String name) {
    }

    public SignatureVisitor visitArrayType() {
        return this;
    }

    public void visitClassType(String name) {
    }

    public void visitInnerClassType(String name) {
    }

    public void visitTypeArgument() {
    }

    /**
     * wildcard is '+', '-' or '=' as passed by parseType; '*' arguments use the no-argument
     * overload.
     */
    public SignatureVisitor visitTypeArgument(char wildcard) {
        return this;
    }

    public void visitEnd() {
    }
}
