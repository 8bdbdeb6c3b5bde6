/* Stand-in for androidx.activity.result.ActivityResult under its obfuscated name: n = resultCode,
 * o = data. */
package e;

import android.content.Intent;

public final class a_2 {
    public final int n;
    public final Intent o;

    public a_2(int resultCode, Intent data) {
        this.n = resultCode;
        this.o = data;
    }
}
