// Stand-in screen for the MeiQia customer-chat SDK's chat screen (the chat service can't be had
// here): it only says that online chat is not available. Back closes it.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class MQChatUnavailableActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText("在线客服暂不可用");
        setContentView(message);
    }
}
