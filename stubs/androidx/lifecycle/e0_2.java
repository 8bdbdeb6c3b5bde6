/* Stand-in for androidx.lifecycle.MutableLiveData under its obfuscated name (it extends the real
 * class, so observers and view models use it as LiveData): f = setValue, e = postValue. The real
 * class's non-public fields (e = mData, k = NOT_SET) are not mirrored: read getValue(). */
package androidx.lifecycle;

public class e0_2 extends MutableLiveData<Object> {

    public e0_2() {
        super();
    }

    public final void f(Object value) {
        setValue(value);
    }

    public final void e(Object value) {
        postValue(value);
    }
}
