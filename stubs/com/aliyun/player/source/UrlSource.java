// Stand-in for the Aliyun player SDK's com.aliyun.player.source.UrlSource (the SDK is not served
// here): a media given by its URL or local file path.
package com.aliyun.player.source;

public class UrlSource {
    private String uri;
    private String cacheFilePath;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setCacheFilePath(String cacheFilePath) {
        this.cacheFilePath = cacheFilePath;
    }
}
