// Stand-in for the offer-list ad SDK's offer (the SDK is not rebuilt): an id, a title and image URLs.
package ads.wall;

public class AdInfo {

    private final String id;
    private final String title;
    private final String[] imageUrls;

    public AdInfo(String id, String title, String... imageUrls) {
        this.id = id;
        this.title = title;
        this.imageUrls = imageUrls;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String[] getImageUrls() {
        return imageUrls;
    }
}
