// Stand-in for the RevMob banner ad SDK (not the real one): it shows a plain placeholder ad.
package com.revmob;

/** Session and banner listener; every method does nothing by default. */
public abstract class RevMobAdsListener {
    public void onRevMobSessionStarted() { }

    public void onRevMobSessionNotStarted(String error) { }

    public void onRevMobAdReceived() { }

    public void onRevMobAdNotReceived(String error) { }

    public void onRevMobAdDisplayed() { }
}
