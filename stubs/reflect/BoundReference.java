/*
 * Stand-in for Kotlin's kotlin.jvm.internal.FunctionReferenceImpl under the name the copied Room
 * code (CloseResourcesTask, DelegatingInvoker) extends; receiver is the real bound receiver. The
 * seventh constructor argument has no counterpart in the public constructor and is dropped.
 */
package reflect;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class BoundReference extends FunctionReferenceImpl {

    public BoundReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int mode) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
