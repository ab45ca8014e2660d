// Stand-in for the offer wall ad SDK (not rebuilt): showAd only logs that the wall was asked for.
package adsdk.offers;

import android.content.Context;
import android.util.Log;

public class AdManager {

    private static AdManager instance;

    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void showAd(Context context) {
        Log.i("OfferWall", "showAd from " + context.getClass().getSimpleName());
    }
}
