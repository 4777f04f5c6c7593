/*
 * Adds void handling in front of another Assigner. Void to void yields a no-op, void to a value
 * pushes the target's default value only under dynamic typing, and a value to void pops the source
 * from the operand stack. Every other pair of types goes unchanged to delegate.
 */
package app.assign;

import net.bytebuddy.build.HashCodeAndEqualsPlugin;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.implementation.bytecode.Removal;
import net.bytebuddy.implementation.bytecode.StackManipulation;
import net.bytebuddy.implementation.bytecode.assign.Assigner;
import net.bytebuddy.implementation.bytecode.constant.DefaultValue;

// Handles assignments from or to void itself and hands every other case to the delegate.
@HashCodeAndEqualsPlugin.Enhance
public class VoidAwareAssigner implements Assigner {
  public final Assigner delegate;

  public VoidAwareAssigner(Assigner delegate) {
    this.delegate = delegate;
  }

  @Override
  public StackManipulation assign(
      TypeDescription.Generic source, TypeDescription.Generic target, Typing typing) {
    Class<Void> voidClass = void.class;
    // Both sides are void, so there is nothing on the stack to convert.
    if (source.represents(voidClass) && target.represents(voidClass)) {
      return StackManipulation.Trivial.INSTANCE;
    } else if (source.represents(voidClass)) {
      // A void source has no value, so dynamic typing pushes the target's default value (zero,
      // false or null); static typing rejects the assignment.
      if (typing.isDynamic()) {
        return DefaultValue.of(target);
      }
      return StackManipulation.Illegal.INSTANCE;
    } else if (target.represents(voidClass)) {
      // Discarding into void pops the source value, whose stack size comes from its type.
      return Removal.of(source);
    } else {
      return delegate.assign(source, target, typing);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    // The exact class check keeps an instance of a subclass from being equal to this class.
    if (getClass() != o.getClass()) {
      return false;
    }
    if (!delegate.equals(((VoidAwareAssigner) o).delegate)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Built from the class and the delegate, the same inputs equals compares, so equal assigners
    // hash alike.
    return getClass().hashCode() * 31 + delegate.hashCode();
  }
}
