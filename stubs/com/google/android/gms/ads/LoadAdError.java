/*
 * Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.LoadAdError. The stand-in's
 * loads always succeed, so nothing here makes one; the app's callbacks take it as a type.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
