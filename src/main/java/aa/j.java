package aa;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A dialog button action, by kind. Kind 13: the muted-sound dialog's Settings button opens the
 * sound settings. Kind 2 is Room's lazy statement of the copied SharedSQLiteStatement, which
 * nothing runs (the app uses the real Room); it gives null.
 */
public final class j implements Function0 {
    public final int kind;
    public final Object owner;

    public j(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 13:
                Context context = (Context) owner;
                Intent intent = new Intent(Settings.ACTION_SOUND_SETTINGS);
                // The player's context is the application's, outside any task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
