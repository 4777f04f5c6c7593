/*
 * Wraps an ASM ClassVisitor so that the hooks onOpen, onHeader and onBodyStart fire lazily, in
 * that order, as the visit calls move from the outer-class part through the annotations and
 * attributes to the members. Each visit override first calls the ensure methods for every earlier
 * part, so a class with only methods still gets all three hooks before its first visitMethod is
 * forwarded. Forwarding goes through overridable forward methods. Class annotation visitors come
 * only from the abstract open methods, and visitEnd ends in onEnd.
 */
package delegating;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.Attribute;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.RecordComponentVisitor;
import org.objectweb.asm.TypePath;

/**
 * Class visitor that runs each of its hooks at most once, before forwarding the first
 * visit call that comes after the part of the class the hook belongs to.
 */
public abstract class DeferredInitWrapper extends ClassVisitor {

    /**
     * One-shot flags, one per hook. Each flag is cleared before its hook runs, so a hook that
     * calls a visit method does not fire itself again.
     */
    public boolean openPending = true;
    public boolean headerPending = true;
    public boolean bodyPending = true;

    public DeferredInitWrapper(int api, ClassVisitor visitor) {
        super(api, visitor);
    }

    public void onOpen() {}
    public void onHeader() {}
    public abstract void onBodyStart();
    public abstract void onEnd();

    /**
     * Visit overrides call the ensure methods in open, header, body order, so whichever hooks fire
     * keep that sequence.
     */
    public final void ensureOpened() {
        if (openPending) {
            openPending = false;
            onOpen();
        }
    }

    public final void ensureHeaderWritten() {
        if (headerPending) {
            headerPending = false;
            onHeader();
        }
    }

    public final void ensureBodyStarted() {
        if (bodyPending) {
            bodyPending = false;
            onBodyStart();
        }
    }

    /**
     * Clearing openPending without calling onOpen means onOpen does not run for the rest of this
     * class once a nest host is visited.
     */
    @Override
    public final void visitNestHost(String source) {
        openPending = false; // не триггерим flush
        forwardSource(source);
    }

    /**
     * headerPending is cleared without calling onHeader, so onHeader does not run once an outer
     * class is visited, while onOpen still runs if it is pending.
     */
    @Override
    public final void visitOuterClass(String owner, String name, String descriptor) {
        ensureOpened();
        headerPending = false;
        forwardOwner(owner, name, descriptor);
    }

    @Override
    public final void visitNestMember(String nestHost) {
        ensureOpened();
        ensureHeaderWritten();
        ensureBodyStarted();
        forwardNestHost(nestHost);
    }

    @Override
    public final void visitPermittedSubclass(String permittedSubclass) {
        ensureOpened();
        ensureHeaderWritten();
        ensureBodyStarted();
        forwardPermittedSubclass(permittedSubclass);
    }

    /**
     * Unlike the other visit overrides this one is not final, so a subclass can override it and
     * bypass the hook calls.
     */
    @Override
    public RecordComponentVisitor visitRecordComponent(String owner, String name, String descriptor) {
        ensureOpened();
        ensureHeaderWritten();
        ensureBodyStarted();
        return forwardAnnotation(owner, name, descriptor);
    }

    /**
     * Attributes and the two annotation visits belong to the header part, so they trigger onOpen
     * and onHeader but leave onBodyStart pending.
     */
    @Override
    public final void visitAttribute(Attribute attribute) {
        ensureOpened();
        ensureHeaderWritten();
        forwardAttribute(attribute);
    }

    @Override
    public final FieldVisitor visitField(int access, String name, String desc, String sig, Object value) {
        ensureOpened();
        ensureHeaderWritten();
        ensureBodyStarted();
        return forwardField(access, name, desc, sig, value);
    }

    @Override
    public final MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exceptions) {
        ensureOpened();
        ensureHeaderWritten();
        ensureBodyStarted();
        return forwardMethodBody(access, name, desc, sig, exceptions);
    }

    @Override
    public final void visitInnerClass(String owner, String name, String desc, int itf) {
        ensureOpened();
        ensureHeaderWritten();
        ensureBodyStarted();
        forwardSourceLine(owner, name, desc, itf);
    }

    @Override
    public final AnnotationVisitor visitAnnotation(String desc, boolean visible) {
        ensureOpened();
        ensureHeaderWritten();
        return openAnnotation(desc, visible);
    }

    @Override
    public final AnnotationVisitor visitTypeAnnotation(int typeRef, TypePath typePath, String desc, boolean visible) {
        ensureOpened();
        ensureHeaderWritten();
        return openTypeAnnotation(typeRef, typePath, desc, visible);
    }

    /**
     * For a class with no members, all three pending hooks still fire here before onEnd. visitEnd
     * is not passed to the wrapped visitor in this method, which leaves that to onEnd.
     */
    @Override
    public final void visitEnd() {
        ensureOpened();
        ensureHeaderWritten();
        ensureBodyStarted();
        onEnd();
    }

    // ===== hooks to pass-through =====

    public void forwardSource(String source) { super.visitNestHost(source); }
    /**
     * The default forwarders hand each call to ClassVisitor, which passes it on to the wrapped
     * visitor when one is set. Subclasses override them to act after the hooks have run.
     */
    public void forwardOwner(String owner, String name, String desc) { super.visitOuterClass(owner, name, desc); }
    public void forwardNestHost(String nestHost) { super.visitNestMember(nestHost); }
    public void forwardPermittedSubclass(String sub) { super.visitPermittedSubclass(sub); }
    public RecordComponentVisitor forwardAnnotation(String desc, String name, String type) { return super.visitRecordComponent(desc, name, type); }
    public void forwardAttribute(Attribute attribute) { super.visitAttribute(attribute); }
    public FieldVisitor forwardField(int access, String name, String desc, String sig, Object value) { return super.visitField(access, name, desc, sig, value); }
    public MethodVisitor forwardMethodBody(int access, String name, String desc, String sig, String[] exceptions) { return super.visitMethod(access, name, desc, sig, exceptions); }
    public void forwardSourceLine(String owner, String name, String desc, int itf) { super.visitInnerClass(owner, name, desc, itf); }
    /**
     * Has no default, so subclasses supply the visitor returned for each class-level annotation
     * and type annotation.
     */
    public abstract AnnotationVisitor openAnnotation(String desc, boolean visible);
    public abstract AnnotationVisitor openTypeAnnotation(int typeRef, TypePath path, String desc, boolean visible);
}
