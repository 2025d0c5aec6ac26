/*
 * Wraps the Google Mobile Ads SDK for one Activity: it initializes the SDK, optionally marking one
 * test device, puts a banner into the layout's adView container, and loads an interstitial in the
 * background so it can be shown later. The Activity passed to the constructor is used as the SDK
 * context, to find the container view and to show the interstitial. The interstitial is shared
 * between the load callbacks and showIntersticial through mInterstitialAd, so showIntersticial
 * only displays an ad after a load has succeeded. In MainActivity, initApp runs before the banner
 * and interstitial loads.
 */
package br.com.ixvatra.puzzle;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Arrays;
import java.util.List;

public class AdsMob {
    private Activity contexto;
    private static String adsIdBanner = "YOUR_BANNER_AD_UNIT_ID";
    private static String adsIdIntersticial = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    /**
     * Set only by the load callbacks: it holds the loaded ad on success and becomes null again on
     * failure.
     */
    private InterstitialAd mInterstitialAd;


    public AdsMob(Activity contexto) {
        this.contexto = contexto;
    }

    public void initApp(){
        // An empty id means no device is registered for test ads.
        initApp("");
    }

    public void initApp(String testDeviceId){
        // Initialization runs asynchronously and its completion status is ignored, so later loads
        // do not wait for it.
        MobileAds.initialize(contexto, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // testDeviceId must not be null, because equals is called on it.
        if (!testDeviceId.equals("")){
            List<String> testDeviceIds = Arrays.asList(testDeviceId);
            RequestConfiguration configuration =
                    new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
            MobileAds.setRequestConfiguration(configuration);
        }


    }

    public void initBanner(){
        initBanner(AdSize.BANNER);
    }

    public void initBanner(AdSize adSize){

        // The current content view must contain a LinearLayout with id adView, otherwise
        // containerAdView is null and addView throws.
        LinearLayout containerAdView = contexto.findViewById(R.id.adView);
        // Each call creates and adds a new AdView, so calling initBanner twice shows two banners.
        AdView adView = new AdView(contexto);
        // Size and unit id are set before loadAd, which needs both.
        adView.setAdSize(adSize);
        adView.setAdUnitId(adsIdBanner);
        containerAdView.addView(adView);

        // Iniciate a generic request to load it with an ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    public void initIntersticial(){
        AdRequest adRequest = new AdRequest.Builder().build();
        // The result arrives later through the callback, so showIntersticial right after this call
        // still finds no ad.
        InterstitialAd.load(contexto, adsIdIntersticial, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        System.out.println("Interstitial onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        System.err.println(loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Called from MainActivity on board swaps and on some new games; if no load has succeeded yet,
     * it only logs.
     */
    public void showIntersticial(){
        if (mInterstitialAd != null) {
            mInterstitialAd.show(contexto);
        } else {
            System.err.println("The interstitial ad wasn't ready yet.");
        }
    }

}
