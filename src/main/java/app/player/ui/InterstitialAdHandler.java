/*
 * Listens to a com.facebook.ads interstitial and reloads it as soon as it is dismissed, so the
 * activity's interstitialAd holds a new ad for the next display. All other callbacks do nothing.
 */
package app.player.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.quanevio.tubeplayermp3.downloadfreemusic.MainActivity;

public class InterstitialAdHandler implements InterstitialAdListener {
    public final MainActivity activity;
    public InterstitialAdHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.interstitialAd.loadAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
