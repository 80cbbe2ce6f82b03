// Stand-in for the CC (bokecc) live SDK's com.bokecc.sdk.mobile.live.pojo.Question (a viewer's Q&A
// question).
package com.bokecc.sdk.mobile.live.pojo;

public class Question {

    private final String id;
    private final String content;

    public Question(String id, String content) {
        this.id = id;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
