/*
 * Rebuilds a signature string from visitor callbacks by appending to a StringBuilder, so feeding
 * it from SignatureHolder.accept writes the signature back out. Opening and closing characters are
 * emitted lazily. Flags track formal parameters and parameters, and argState tracks which nested
 * class types have opened an argument list.
 */
package signature;

public class SignatureWriter extends SignatureVisitor {
    public final StringBuilder buffer;
    // One bit per nested class type; a set low bit means a '<' is open at that level.
    public int argState;
    /**
     * True from the first formal parameter's '<' until endFormals writes the matching '>'.
     */
    public boolean inFormals;
    public boolean inParams;

    public SignatureWriter() {
        this(new StringBuilder());
    }

    public SignatureWriter(StringBuilder stringBuilder) {
        super(589824);
        // The initial 1 is a sentinel. Each class type shifts in a clear bit and visitEnd shifts
        // it out, so after 31 unclosed nested class types the sentinel reaches 0x80000000, which
        // visitTypeArgument checks.
        this.argState = 1;
        this.buffer = stringBuilder;
    }

    @Override
    public SignatureVisitor visitArrayType() {
        this.buffer.append('[');
        return this;
    }

    @Override
    public void visitBaseType(char descriptor) {
        this.buffer.append(descriptor);
    }

    @Override
    public SignatureVisitor visitClassBound() {
        return this;
    }

    @Override
    public void visitClassType(String name) {
        this.buffer.append('L').append(name);
        this.argState <<= 1;
    }

    @Override
    public void visitEnd() {
        // Closes this level's argument list if one was opened, then pops the level.
        this.endArgument();
        this.buffer.append(';');
    }

    @Override
    public SignatureVisitor visitExceptionType() {
        this.buffer.append('^');
        return this;
    }

    @Override
    public void visitFormalTypeParameter(String name) {
        if (!this.inFormals) {
            this.inFormals = true;
            this.buffer.append('<');
        }
        // The ':' is written even when the class bound is empty, giving "T::" before an interface
        // bound.
        this.buffer.append(name).append(':');
    }

    @Override
    public void visitInnerClassType(String name) {
        // Closes the outer segment's arguments and pops its level before the inner segment pushes
        // its own.
        this.endArgument();
        this.buffer.append('.').append(name);
        this.argState <<= 1;
    }

    @Override
    public SignatureVisitor visitInterface() {
        return this;
    }

    @Override
    public SignatureVisitor visitInterfaceBound() {
        this.buffer.append(':');
        return this;
    }

    @Override
    public SignatureVisitor visitParameterType() {
        this.endFormals();
        if (!this.inParams) {
            this.inParams = true;
            this.buffer.append('(');
        }
        return this;
    }

    @Override
    public SignatureVisitor visitReturnType() {
        this.endFormals();
        if (!this.inParams) {
            // With no parameters visited, this yields "()" before the return type.
            this.buffer.append('(');
        }
        this.buffer.append(')');
        return this;
    }

    @Override
    public SignatureVisitor visitSuperclass() {
        this.endFormals();
        return this;
    }

    @Override
    public SignatureVisitor visitTypeArgument(char wildcard) {
        int state = this.argState;
        if ((state & 1) == 0) {
            this.argState = state | 1;
            this.buffer.append('<');
        }
        if (wildcard != '=') {
            // '=' marks an exact type and adds nothing; '+' and '-' are written before the bound.
            this.buffer.append(wildcard);
        }
        // When the state bits are exhausted, continue with a fresh writer on the same buffer.
        if ((this.argState & 0x80000000) != 0) {
            return new SignatureWriter(this.buffer);
        }
        return this;
    }

    @Override
    public void visitTypeArgument() {
        int state = this.argState;
        if ((state & 1) == 0) {
            this.argState = state | 1;
            this.buffer.append('<');
        }
        this.buffer.append('*');
    }

    @Override
    public void visitTypeVariable(String name) {
        this.buffer.append('T').append(name).append(';');
    }

    public final void endArgument() {
        if ((this.argState & 1) == 1) {
            this.buffer.append('>');
        }
        // The unsigned shift keeps a set top bit from being copied downward.
        this.argState >>>= 1;
    }

    public final void endFormals() {
        if (this.inFormals) {
            this.inFormals = false;
            // Called from parameter, return and superclass visits, so the formals close before the
            // first non-formal part.
            this.buffer.append('>');
        }
    }

    @Override
    public String toString() {
        return this.buffer.toString();
    }
}
