/*
 * Lets DiffUtil compare old and new lists of favorites or history entries that sit behind one
 * extra row at position 0, like the adapter's search row. Every position is shifted by one:
 * position 0 is the extra row, and position n maps to list index n - 1.
 */
package app.chat;

import androidx.recyclerview.widget.DiffUtil;
import app.entity.FavoriteEntity;
import app.entity.HistoryEntity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ListDiffCallback extends DiffUtil.Callback {

    public final List newList;
    public final List oldList;

    // 0 compares favorite items, any other value history entities
    public final int mode;

    public ListDiffCallback(ArrayList oldItems, List newItems, int mode) {
        this.mode = mode;
        Intrinsics.checkNotNullParameter(oldItems, "oldList");
        Intrinsics.checkNotNullParameter(newItems, "newList");
        this.oldList = oldItems;
        this.newList = newItems;
    }

    /**
     * DiffUtil calls this only for pairs where areItemsTheSame returned true, so both positions
     * are 0 or both are above 0. Contents compare with equals on the entities, and both modes run
     * the same check.
     */
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        if (mode != 0)
            return oldPosition == 0 && newPosition == 0 || Intrinsics.areEqual(this.oldList.get(oldPosition - 1), this.newList.get(newPosition - 1));
        else
            return oldPosition == 0 && newPosition == 0 || Intrinsics.areEqual(this.oldList.get(oldPosition - 1), this.newList.get(newPosition - 1));

    }

    /**
     * Items match when both are the extra row, or both are entities with the same id. For example,
     * old position 3 and new position 1 compare oldList[2].id with newList[0].id. The cast follows
     * mode, so the lists must hold that entity type.
     */
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        if (mode != 0)
        return oldPosition == 0 && newPosition == 0 || oldPosition != 0 && newPosition != 0 && ((HistoryEntity) this.oldList.get(oldPosition - 1)).id == ((HistoryEntity) this.newList.get(newPosition - 1)).id;
        else
        return oldPosition == 0 && newPosition == 0 || oldPosition != 0 && newPosition != 0 && ((FavoriteEntity) this.oldList.get(oldPosition - 1)).id == ((FavoriteEntity) this.newList.get(newPosition - 1)).id;


    }

    /**
     * Counts the extra row, so 5 entries give 6.
     */
    public int getNewListSize() {
        if (mode != 0)
        return this.newList.size() + 1;
        else
        return this.newList.size() + 1;
    }

    public int getOldListSize() {
        if (mode != 0)
        return this.oldList.size() + 1;
        else
        return this.oldList.size() + 1;
    }
}
