/* Stand-in for androidx.recyclerview.widget.DiffUtil.Callback under its obfuscated name (it extends
 * the real class): a = areContentsTheSame, b = areItemsTheSame, g = getNewListSize,
 * h = getOldListSize; static c = DiffUtil.calculateDiff (result as a2.m_2). */
package a2;

import androidx.recyclerview.widget.DiffUtil;

public abstract class q_2 extends DiffUtil.Callback {

    public abstract boolean a(int oldPosition, int newPosition);

    public abstract boolean b(int oldPosition, int newPosition);

    public abstract int g();

    public abstract int h();

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        return a(oldPosition, newPosition);
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        return b(oldPosition, newPosition);
    }

    @Override
    public int getNewListSize() {
        return g();
    }

    @Override
    public int getOldListSize() {
        return h();
    }

    public static m_2 c(q_2 callback) {
        return new m_2(DiffUtil.calculateDiff(callback));
    }
}
