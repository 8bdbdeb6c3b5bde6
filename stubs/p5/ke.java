/*
 * Stand-in for the obfuscated name under which the build kept Kotlin's
 * kotlin.jdk7.AutoCloseableKt.closeFinally (what `use {}` calls): closes the resource, adding a
 * failure of close to the throwable that is already on its way.
 */
package p5;

public final class ke {
    private ke() {
    }

    public static void a(AutoCloseable resource, Throwable cause) {
        if (resource == null) {
            return;
        }
        try {
            resource.close();
        } catch (Throwable closeFailure) {
            if (cause == null) {
                throw ke.<RuntimeException>rethrow(closeFailure);
            }
            cause.addSuppressed(closeFailure);
        }
    }

    // Rethrows any throwable without declaring it, as Kotlin code may.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
