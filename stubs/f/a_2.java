/* Stand-in for androidx.activity.result.contract.ActivityResultContracts under its obfuscated merged
 * name; kind 1 = StartActivityForResult (Intent in, e.a_2 out), the only kind the code builds. */
package f;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;


public final class a_2 extends ActivityResultContract<Intent, e.a_2> {
    public final int kind;
    public final ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        return contract.createIntent(context, input);
    }

    @Override
    public e.a_2 parseResult(int resultCode, Intent intent) {
        ActivityResult result = contract.parseResult(resultCode, intent);
        return new e.a_2(result.getResultCode(), result.getData());
    }
}
