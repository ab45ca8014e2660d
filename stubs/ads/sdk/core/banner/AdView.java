// Stand-in for the banner ad SDK's view (the SDK is not rebuilt): a plain coloured strip that,
// once attached to a window, reports itself loaded and asks for its close button.
package ads.sdk.core.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {

    private AdListener listener;

    public AdView(Context context, String publisherId, String key, String type) {
        super(context);
        Log.i("AdView", "banner " + type + " for " + publisherId);
        setBackgroundColor(Color.rgb(0x42, 0x85, 0xF4));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (50 * context.getResources().getDisplayMetrics().density)));
    }

    public void setAdEventListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            listener.onAdLoaded(this);
            listener.addCloseButton(this);
        }
    }
}
