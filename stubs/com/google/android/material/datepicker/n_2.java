/* Stand-in for Material's internal date-picker fragment (library-internal use only) under its
 * obfuscated name: g0() = the toggle of its selector. */
package com.google.android.material.datepicker;

public class n_2 {
    public void g0() {
    }
}
