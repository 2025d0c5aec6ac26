// Stand-in for the Google Mobile Ads SDK, which no registry here serves; there is no ad server here.
// load hands its callback a blank interstitial; show draws nothing and prints one line.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback callback) {
        // Always loads at once, unlike the SDK.
        callback.onAdLoaded(new InterstitialAd());
    }

    public void show(Activity activity) {
        System.out.println("Interstitial shown");
    }
}
