package app.coroutines;

import android.util.Log;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 that dispatches on kind. Kind 2 takes the result of the privacy options form
 * (Boolean) and only logs it. Kind 20 runs on a database connection and returns every language
 * code used on either side of a favorite, each once.
 */
public final class ConnectionFunction implements Function1<Object, Object> {
    public final int kind;

    public ConnectionFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 2:
                Log.d("SettingsFragment", "Privacy options form closed, updated: " + arg);
                return Unit.INSTANCE;
            case 20: {
                SQLiteConnection connection = (SQLiteConnection) arg;
                SQLiteStatement statement = connection.prepare("\n    SELECT DISTINCT langCode1 FROM favorites\n    UNION\n    SELECT DISTINCT langCode2 FROM favorites\n");
                try {
                    List<String> codes = new ArrayList<>();
                    while (statement.step()) {
                        codes.add(statement.getText(0));
                    }
                    return codes;
                } finally {
                    statement.close();
                }
            }
            default:
                throw new IllegalStateException("No ConnectionFunction of kind " + this.kind);
        }
    }
}
