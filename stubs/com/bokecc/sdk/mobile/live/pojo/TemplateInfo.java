// Stand-in for the CC (bokecc) live SDK's com.bokecc.sdk.mobile.live.pojo.TemplateInfo (which panels the
// room's template has: chat, document, Q&A; "1" = shown). The live and the replay stand-in both
// hand one to the app at login.
package com.bokecc.sdk.mobile.live.pojo;

public class TemplateInfo {

    private final String chatView;
    private final String pdfView;
    private final String qaView;

    public TemplateInfo(String chatView, String pdfView, String qaView) {
        this.chatView = chatView;
        this.pdfView = pdfView;
        this.qaView = qaView;
    }

    public String getChatView() {
        return chatView;
    }

    public String getPdfView() {
        return pdfView;
    }

    public String getQaView() {
        return qaView;
    }
}
