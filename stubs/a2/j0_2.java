/*
 * Stand-in for the obfuscated name under which the build kept androidx.room.RoomOpenDelegate
 * (Room 2.7): the schema delegate (version, identity hash, create, validate) that
 * createOpenDelegate returns. It extends the real class.
 */
package a2;

import androidx.room.RoomOpenDelegate;

public abstract class j0_2 extends RoomOpenDelegate {

    public j0_2(int version, String identityHash, String legacyIdentityHash) {
        super(version, identityHash, legacyIdentityHash);
    }
}
