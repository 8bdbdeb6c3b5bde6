/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: settings holder: r; also i(task, executor) for SharedSQLiteStatement). */
package com.google.android.gms.internal.ads;

public class v5_2 {
    public Object r;

    public v5_2() {
    }

    public v5_2(int kind) {
    }

    public void i(Object task, Object executor) {
    }
}
