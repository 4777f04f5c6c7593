/*
 * Parses JVM generic signature strings and reports each part to a SignatureVisitor. accept() walks
 * a whole class or method signature: formal type parameters with bounds, then either parameter,
 * return and exception types or a superclass and interfaces. parseType() handles one type and
 * returns the next index, so callers chain parses over one running position. Nested types go to
 * the visitor returned by the matching visit call.
 */
package signature;

public class SignatureHolder {
    public final String signature;

    public SignatureHolder(String signature) {
        this.signature = signature;
    }

    // Parses one type signature beginning at start and returns the index just past it.
    public static int parseType(String signature, int start, SignatureVisitor v) {
        char tag = signature.charAt(start++);
        switch (tag) {
            case 'Z':
            case 'C':
            case 'B':
            case 'S':
            case 'I':
            case 'F':
            case 'J':
            case 'D':
            case 'V': {
                v.visitBaseType(tag);
                return start;
            }
            case '[': {
                // The element type is parsed recursively with the array visitor, so "[[I" recurses
                // twice before reaching I.
                return SignatureHolder.parseType(signature, start, v.visitArrayType());
            }
            case 'T': {
                // "TK;" reports K and returns the index after ';'. With no ';', indexOf gives -1
                // and substring throws.
                int end = signature.indexOf(';', start);
                v.visitTypeVariable(signature.substring(start, end));
                return end + 1;
            }
            case 'L': {
                boolean visited = false;
                boolean inner = false;
                // Each pass handles one dot-separated segment: the outer class name, then inner
                // class names. ';' ends the chain with a single visitEnd; '.' loops again.
                while (true) {
                    int id = start;
                    char c2;
                    while (true) {
                        c2 = signature.charAt(start++);
                        if (c2 == '.' || c2 == ';') {
                            break;
                        }
                        // The name so far is reported, then arguments are parsed up to '>'. That
                        // '>' is skipped by the next scan step, and visited stops the name being
                        // reported twice.
                        if (c2 == '<') {
                            String name = signature.substring(id, start - 1);
                            if (inner) {
                                v.visitInnerClassType(name);
                            } else {
                                v.visitClassType(name);
                            }
                            char c3;
                            // '*' is an unbounded argument; '+' or '-' is a wildcard whose type
                            // follows the sign; anything else is an exact type. For example,
                            // "Ljava/util/List<Ljava/lang/String;>;" gives visitClassType,
                            // visitTypeArgument('='), the String type and then visitEnd.
                            while ((c3 = signature.charAt(start)) != '>') {
                                if (c3 == '*') {
                                    ++start;
                                    v.visitTypeArgument();
                                } else if (c3 == '+' || c3 == '-') {
                                    start = SignatureHolder.parseType(signature, start + 1, v.visitTypeArgument(c3));
                                } else {
                                    start = SignatureHolder.parseType(signature, start, v.visitTypeArgument('='));
                                }
                            }
                            visited = true;
                        }
                    }
                    if (!visited) {
                        String name = signature.substring(id, start - 1);
                        if (inner) {
                            v.visitInnerClassType(name);
                        } else {
                            v.visitClassType(name);
                        }
                    }
                    if (c2 == ';') {
                        v.visitEnd();
                        return start;
                    }
                    visited = false;
                    inner = true;
                }
            }
            default: {
                throw new IllegalArgumentException();
            }
        }
    }

    public void accept(SignatureVisitor v) {
        String signature = this.signature;
        int len = signature.length();
        int pos = 0;
        char c2 = signature.charAt(0);
        if (c2 == '<') {
            // Starts one past the first name character to match later parameters, whose first
            // character the bound loop has already consumed; pos - 1 is always the name start.
            pos = 2;
            do {
                // 58 is ':', which ends the parameter name.
                int end = signature.indexOf(58, pos);
                v.visitFormalTypeParameter(signature.substring(pos - 1, end));
                pos = end + 1;
                c2 = signature.charAt(pos);
                // The class bound may be empty, as in "T::Ljava/lang/Comparable;", so it is parsed
                // only when a type starts here.
                if (c2 == 'L' || c2 == '[' || c2 == 'T') {
                    pos = SignatureHolder.parseType(signature, pos, v.visitClassBound());
                }
                // Each further ':' adds an interface bound. The loop leaves c2 at '>' or at the
                // next name's first character.
                while ((c2 = signature.charAt(pos++)) == ':') {
                    pos = SignatureHolder.parseType(signature, pos, v.visitInterfaceBound());
                }
            } while (c2 != '>');
        }
        if ((c2 = signature.charAt(pos)) == '(') {
            pos++;
            while ((c2 = signature.charAt(pos)) != ')') {
                pos = SignatureHolder.parseType(signature, pos, v.visitParameterType());
            }
            pos = SignatureHolder.parseType(signature, pos + 1, v.visitReturnType());
            while (pos < len) {
                // pos + 1 skips the '^' before each exception type.
                pos = SignatureHolder.parseType(signature, pos + 1, v.visitExceptionType());
            }
        } else {
            pos = SignatureHolder.parseType(signature, pos, v.visitSuperclass());
            while (pos < len) {
                pos = SignatureHolder.parseType(signature, pos, v.visitInterface());
            }
        }
    }

    public void acceptType(SignatureVisitor v) {
        // Parses only the first type, such as a field signature; any following characters are
        // ignored.
        SignatureHolder.parseType(this.signature, 0, v);
    }
}
