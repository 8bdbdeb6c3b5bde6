/*
 * Stand-in for the Google Mobile Ads SDK's banner view com.google.android.gms.ads.AdView (with the
 * members of its base BaseAdView that the app calls). No ad server is asked: a load succeeds with
 * a blank ad, reported to the listener on the main thread, after which the view takes the ad
 * size. A destroyed view loads nothing more.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class AdView extends ViewGroup {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        if (this.adSize != null) {
            throw new IllegalStateException("The ad size can only be set once on AdView.");
        }
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
        }
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdRequest request) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        if (destroyed) {
            return;
        }
        main.post(() -> {
            if (destroyed) {
                return;
            }
            loaded = true;
            requestLayout();
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    /** The SDK stops refreshing the ad; the stand-in never refreshes, so there is nothing to stop. */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (loaded && adSize != null) {
            width = adSize.getWidth() == AdSize.FULL_WIDTH
                    ? MeasureSpec.getSize(widthMeasureSpec) : adSize.getWidthInPixels(getContext());
            height = adSize.getHeightInPixels(getContext());
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
