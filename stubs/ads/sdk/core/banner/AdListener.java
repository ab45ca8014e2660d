// Stand-in for the banner ad SDK's callback interface (the SDK is not rebuilt).
package ads.sdk.core.banner;

import android.content.Context;

public interface AdListener {
    void onAdClosed(AdView adView);

    void onAdLoaded(AdView adView);

    void onAdClicked(AdView adView);

    void onAdFailed(AdView adView);

    Context getContext();

    void addCloseButton(AdView adView);

    void onAdEvent(AdView adView, AdEvent event);
}
