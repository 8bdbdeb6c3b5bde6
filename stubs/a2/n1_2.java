/* Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder under its obfuscated name (it
 * extends the real class): a = itemView. */
package a2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class n1_2 extends RecyclerView.ViewHolder {
    public final View a;

    public n1_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }
}
