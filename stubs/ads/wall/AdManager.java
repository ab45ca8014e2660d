// Stand-in for the offer-list ad SDK (not rebuilt): it holds the offers that a caller has put in
// its list, none at first, and open only logs which offer was asked for.
package ads.wall;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdManager {

    private static AdManager instance;

    private final List<AdInfo> infoList = new CopyOnWriteArrayList<AdInfo>();

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public List<AdInfo> getInfoList() {
        return infoList;
    }

    public void open(Context context, String id) {
        Log.i("OfferList", "open " + id);
    }
}
