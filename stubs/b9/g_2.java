/*
 * Stand-in for Kotlin's kotlin.jvm.internal.FunctionReferenceImpl under an obfuscated name
 * (o = the bound receiver); only copied Room code extends it. The seventh constructor argument
 * has no counterpart in the public constructor and is dropped.
 */
package b9;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class g_2 extends FunctionReferenceImpl {
    public final Object o;

    public g_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        super(arity, receiver, owner, name, signature, flags);
        this.o = receiver;
    }
}
