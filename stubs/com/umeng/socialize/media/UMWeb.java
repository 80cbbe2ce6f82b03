// Stand-in for the Umeng share SDK's web-link media (com.umeng.socialize.media.UMWeb): holds what
// the app hands in; nothing is ever sent, as the stand-in ShareAction answers "cancelled".
package com.umeng.socialize.media;

public class UMWeb {

    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
