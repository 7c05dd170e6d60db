// Stand-in for the Chartboost ad SDK (not the real one): it shows a plain placeholder ad.
package com.chartboost.sdk;

/** Receives ad events; all methods do nothing by default. */
public abstract class ChartboostDelegate {
    public void didCompleteRewardedVideo(String location, int reward) { }

    public void didDismissRewardedVideo(String location) { }
}
