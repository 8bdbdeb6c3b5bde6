/*
 * Stand-in for androidx.lifecycle.MutableLiveData under its obfuscated name (f = setValue,
 * k = LiveData's NOT_SET marker). The value is a real MutableLiveData.
 */
package androidx.lifecycle;

public class e0_2 extends MutableLiveData {
    public static final Object k = LiveData.NOT_SET;

    public void f(Object value) {
        setValue(value);
    }
}
