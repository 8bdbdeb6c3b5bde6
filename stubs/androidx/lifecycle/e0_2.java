/* Stand-in for androidx.lifecycle.MutableLiveData under its obfuscated name (it extends the real
 * class, so observers and view models use it as LiveData): f = setValue, e = postValue,
 * k = LiveData's NOT_SET marker. The real class's stored value (mData) is not mirrored: read
 * getValue(). */
package androidx.lifecycle;

public class e0_2 extends MutableLiveData<Object> {
    public static final Object k = LiveData.NOT_SET;

    public e0_2() {
        super();
    }

    public e0_2(Object value) {
        super(value);
    }

    public final void f(Object value) {
        setValue(value);
    }

    public final void e(Object value) {
        postValue(value);
    }
}
