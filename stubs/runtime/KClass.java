/* Stand-in for kotlin.reflect.KClass under the name the fragments import: the real KClass of b9.e_2 (getQualifiedName handed on). */
package runtime;

public final class KClass extends b9.e_2 {
    public KClass(Class<?> jClass) {
        super(jClass);
    }
}
