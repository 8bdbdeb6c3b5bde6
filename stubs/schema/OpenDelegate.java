/*
 * Stand-in for androidx.room.RoomOpenDelegate as the copied Room code (NopConnectionDelegate)
 * names it; nothing runs it. The hooks it overrides, and the three values it carries.
 */
package schema;

import driver.SqlConnection;
import validation.ValidationOutcome;

public abstract class OpenDelegate {
    public final int version;
    public final String identityHash;
    public final String legacyIdentityHash;

    public OpenDelegate(int version, String identityHash, String legacyIdentityHash) {
        this.version = version;
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    public abstract void onCreate(SqlConnection connection);

    public abstract void onDowngrade(SqlConnection connection);

    public abstract void onOpen(SqlConnection connection);

    public abstract void onPostMigrate(SqlConnection connection);

    public abstract void onPreMigrate(SqlConnection connection);

    public abstract void onUpgrade(SqlConnection connection);

    public abstract ValidationOutcome onValidate(SqlConnection connection);
}
