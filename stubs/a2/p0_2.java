/* Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter under its obfuscated name (it
 * extends the real class, which RecyclerView drives). The real callbacks call the obfuscated ones
 * that subclasses override: a = getItemCount, c = getItemViewType, f = onBindViewHolder,
 * g = onCreateViewHolder. Calls: d = notifyDataSetChanged, e = notifyItemChanged; field a (the
 * adapter's observable) with e = notifyItemRangeInserted, f = notifyItemRangeRemoved. */
package a2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class p0_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Observable a = new Observable();

    public abstract int a();

    public abstract void f(n1_2 holder, int position);

    public abstract n1_2 g(ViewGroup parent, int viewType);

    public int c(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        f((n1_2) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return g(parent, viewType);
    }

    public final void d() {
        notifyDataSetChanged();
    }

    public final void e(int position) {
        notifyItemChanged(position);
    }

    /* RecyclerView's AdapterDataObservable (non-public) under its obfuscated name. */
    public final class Observable {

        public final void e(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        public final void f(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }
    }
}
