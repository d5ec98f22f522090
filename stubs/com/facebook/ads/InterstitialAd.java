// Stand-in for the ad network SDK's full-screen ad (ad service, not rebuilt): loads at once and
// shows nothing; a public count tells how many were shown.
package com.facebook.ads;

import android.content.Context;

/**
 * An interstitial. {@link #loadAd} loads at once; {@link #show()} counts the showing in
 * {@link #shownCount}, reports it displayed and then dismissed, and leaves the ad unloaded.
 */
public class InterstitialAd implements Ad {
    /** How many interstitials were shown in this process. */
    public static int shownCount;

    /** Load configuration: the listener. */
    public static final class LoadConfig {
        final InterstitialAdListener listener;

        LoadConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    /** Builder of a {@link LoadConfig}. */
    public static final class LoadConfigBuilder {
        private InterstitialAdListener listener;

        public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }

    public final Context context;
    public final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    /** Loads with {@code config}'s listener. */
    public void loadAd(LoadConfig config) {
        listener = config.listener;
        loadAd();
    }

    /** Loads again with the last listener. */
    public void loadAd() {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Whether the loaded ad can no longer be shown; a stand-in ad never expires. */
    public boolean isAdInvalidated() {
        return false;
    }

    /** Shows a loaded ad; false when none is loaded. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        shownCount++;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        }
        return true;
    }
}
