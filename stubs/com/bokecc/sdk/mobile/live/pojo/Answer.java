// Stand-in for the CC (bokecc) live SDK's com.bokecc.sdk.mobile.live.pojo.Answer (the teacher's answer
// to a Q&A question).
package com.bokecc.sdk.mobile.live.pojo;

public class Answer {

    private final String questionId;
    private final String content;

    public Answer(String questionId, String content) {
        this.questionId = questionId;
        this.content = content;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getContent() {
        return content;
    }
}
