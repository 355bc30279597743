package common;

/**
 * What one onboarding page shows: its image, title and description resources, each possibly absent.
 */
public final class PageContent {
    /**
     * Boxed so null can mark a part the page leaves out. Check for null before unboxing.
     */
    public final Integer image;
    public final Integer title;
    public final Integer description;

    public PageContent(Integer image, Integer title, Integer description) {
        this.image = image;
        this.title = title;
        this.description = description;
    }
}
