// Stand-in for the CC (bokecc) live SDK's com.bokecc.sdk.mobile.live.pojo.ChatMessage (one public chat
// message of a live room; role "publisher", "teacher" or "student").
package com.bokecc.sdk.mobile.live.pojo;

public class ChatMessage {

    private final String userId;
    private final String userName;
    private final String userRole;
    private final String message;
    private final String time;

    public ChatMessage(String userId, String userName, String userRole, String message, String time) {
        this.userId = userId;
        this.userName = userName;
        this.userRole = userRole;
        this.message = message;
        this.time = time;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    @Override
    public String toString() {
        return userName + "(" + userRole + "): " + message;
    }
}
