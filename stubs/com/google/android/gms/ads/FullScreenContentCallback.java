package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK's callback of a full-screen ad; each event does nothing unless overridden. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError adError) {}

    public void onAdShowedFullScreenContent() {}
}
