/* Stand-in for Play services' TaskCompletionSource under an obfuscated name (a = its task, a(Exception) = setException); only the copied ML Kit code in SharedSQLiteStatement/SerialExecutor uses it. */
package w5;

public class g_2 {
    public final n_2 a = new n_2();

    public g_2() {
    }

    public g_2(s3.g_2 token) {
    }

    public void a(Exception exception) {
    }
}
