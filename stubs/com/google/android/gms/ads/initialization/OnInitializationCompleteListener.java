package com.google.android.gms.ads.initialization;

/** Stand-in for the Google Mobile Ads SDK's listener for the end of initialization. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
