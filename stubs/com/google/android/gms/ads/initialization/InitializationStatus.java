// Stand-in for the Google Mobile Ads SDK, which no registry here serves; there is no ad server here.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
