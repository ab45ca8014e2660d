// Stand-in for the banner ad SDK's event type (the SDK is not rebuilt); this stand-in sends none.
package ads.sdk.core.banner;

public class AdEvent {
}
