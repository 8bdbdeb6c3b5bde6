/* Stand-in for androidx.lifecycle.ViewModelProvider under its obfuscated name: the constructor
 * (store, factory, extras) builds the real provider, l(modelClass, key) = get(key, modelClass).
 * The name also stands for UMP's internal screen-info record in SolroNo (no-arg constructor,
 * fields n/o = width/height in dp, p = density, q = cutout rects), kept as plain fields. */
package q5;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class xg {
    public final ViewModelProvider provider;

    public int n;
    public int o;
    public double p;
    public List q;

    public xg(ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras extras) {
        this.provider = new ViewModelProvider(store, factory, extras);
    }

    public xg() {
        this.provider = null;
    }

    public final ViewModel l(KClass modelClass, String key) {
        return provider.get(key, JvmClassMappingKt.getJavaClass(modelClass));
    }
}
