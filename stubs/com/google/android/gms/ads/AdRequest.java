/*
 * Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdRequest. No ad server is
 * asked, so the request carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
