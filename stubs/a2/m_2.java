/* Stand-in for androidx.recyclerview.widget.DiffUtil.DiffResult (a final class) under its
 * obfuscated name: a = dispatchUpdatesTo(adapter). */
package a2;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public final class m_2 {
    public final DiffUtil.DiffResult result;

    public m_2(DiffUtil.DiffResult result) {
        this.result = result;
    }

    public final void a(RecyclerView.Adapter adapter) {
        result.dispatchUpdatesTo(adapter);
    }
}
