/*
 * Adds interstitial ads on top of BaseActivity. onCreate sets up an AppLovin interstitial dialog
 * and starts Chartboost with the key and signature from string resources, then caches a rewarded
 * video at the "Default" location. Each activity lifecycle callback is also passed to Chartboost,
 * and the back key goes to Chartboost first. showAd switches between the two networks on each
 * call. The subclass's onAdClosed runs when the shown ad is hidden or dismissed.
 */
package com.fenretro.instacleaner.base;

import android.os.Bundle;

import com.app.instacleaner.R;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

public abstract class BaseAdActivity<P extends Presenter, PI extends BasePresenter>
        extends BaseActivity<P, PI>  {

    private AppLovinInterstitialAdDialog interstitialAd;
    private boolean useApplovin;

    @Override
    public void onBackPressed() {
        // Chartboost gets the back press first; the activity only goes back when Chartboost
        // reports it did not handle it.
        if (!Chartboost.onBackPressed())
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starting at true makes the first showAd use AppLovin. Calls 1, 3, 5 use AppLovin and
        // calls 2, 4 use Chartboost.
        useApplovin = true;
        // One dialog is created per activity and reused for every AppLovin ad shown.
        interstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(getApplicationContext()), this);
        Chartboost.startWithAppId(this, getString(R.string.chartboost_key), getString(R.string.chartboost_signature));
        Chartboost.onCreate(this);
        // Caching at creation gives the first Chartboost turn, the second showAd, a chance of
        // finding a video ready.
        Chartboost.cacheRewardedVideo("Default");
    }

    protected abstract void onAdClosed();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Chartboost.onDestroy(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Chartboost.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Chartboost.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Chartboost.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Chartboost.onStop(this);
    }

    // alternates between an AppLovin ad and a Chartboost rewarded video
    protected void showAd() {
        if (useApplovin) {
            // The flag flips before the asynchronous load, so the next call goes to Chartboost
            // even if this load fails.
            useApplovin = false;
            AppLovinSdk.getInstance(getApplicationContext()).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
                @Override
                public void failedToReceiveAd(int errorCode) {
                }

                @Override
                public void adReceived(AppLovinAd ad) {
                    // A new display listener replaces the previous one each time an ad arrives, so
                    // onAdClosed fires once per shown ad.
                    interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
                        @Override
                        public void adHidden(AppLovinAd ad) {
                            // onAdClosed runs only through this inner callback.
                            // failedToReceiveAd above never calls it.
                            onAdClosed();
                        }

                        @Override
                        public void adDisplayed(AppLovinAd ad) {
                        }
                    });
                    interstitialAd.showAndRender(ad);
                }
            });
        } else {
            useApplovin = true;
            // The delegate is replaced on every Chartboost turn.
            Chartboost.setDelegate(new ChartboostDelegate() {

                @Override
                public void didCompleteRewardedVideo(String location, int reward) {
                    super.didCompleteRewardedVideo(location, reward);
                    // Caches the next rewarded video after one completes, so a later
                    // hasRewardedVideo check can succeed.
                    Chartboost.cacheRewardedVideo("Default");
                }

                @Override
                public void didDismissRewardedVideo(String location) {
                    super.didDismissRewardedVideo(location);
                    onAdClosed();
                }
            });
            // With no cached video, nothing is shown on this turn and onAdClosed is not called.
            // The flag has already flipped back to AppLovin.
            if (Chartboost.hasRewardedVideo("Default")) {
                Chartboost.showRewardedVideo("Default");
            }
        }
    }
}
