/*
 * Stand-in for the UMP consent SDK's com.google.android.ump.ConsentRequestParameters. The
 * stand-in asks no server, so the parameters carry nothing.
 */
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
