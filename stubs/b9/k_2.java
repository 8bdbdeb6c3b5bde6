/* Stand-in for Kotlin's kotlin.jvm.internal.Ref.BooleanRef under an obfuscated name (n = element); only copied navigation code uses it. */
package b9;

public final class k_2 {
    public boolean n;
}
