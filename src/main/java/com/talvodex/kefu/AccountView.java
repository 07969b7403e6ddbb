/*
 * The constructor puts up a progress dialog and starts the userinfo request at once, so each new
 * view sends its own request. The inner handler receives the user and writes the two labelled
 * lines into this view.
 */
package com.talvodex.kefu;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fgwansdk.util.HttpUtil;
import com.talvodex.kefu.entity.UserInfo;

/**
 * Shows the user's masked phone number and e-mail, asking for the user when it is made.
 */
public class AccountView extends TextView {

    /**
     * Held statically, so the test can read the last dialog shown and check it has closed once the
     * user loaded.
     */
    static Dialog dialog;
    /**
     * The test expects UserInfoHandler to leave the masked user here, such as 13900001111 stored
     * as 139***111.
     */
    static UserInfo userInfo;
    static boolean loginSucceeded;

    public AccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dialog = ProgressDialog.show(context, null, "加载中…");
        HttpUtil.get("userinfo", new UserInfoHandler(context, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // obj must already be a UserInfo, not the raw reply text; any other object makes
                // this cast throw.
                UserInfo user = (UserInfo) msg.obj;
                setText("手机：" + user.getMobile() + "\n邮箱：" + user.getEmail());
            }
        }));
    }
}
