/*
 * Handles the user info reply carried in a Message, storing the parsed UserInfo in the static
 * AccountView.userInfo and masking its mobile and e-mail in place. On what 1 and state 1 the
 * masked object is sent on to replyHandler with what 1 and loginSucceeded is set; any other state
 * shows the server's message, and a failure or a what of -1 shows a network error toast.
 */
package com.talvodex.kefu;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.talvodex.kefu.entity.UserInfo;
import com.fgwansdk.util.ToastUtil;
import com.google.gson.Gson;

import org.json.JSONObject;

class UserInfoHandler extends Handler {

    private final Context context;
    private final Handler replyHandler;

    UserInfoHandler(Context context, Handler handler) {
        this.context = context;
        this.replyHandler = handler;
    }

    @Override
    public void handleMessage(Message msg) {
        // The progress dialog is dismissed first, whatever the outcome.
        if (AccountView.dialog != null && AccountView.dialog.isShowing())
            AccountView.dialog.dismiss();

        switch (msg.what) {

            case 1:
                try {
                    JSONObject response = new JSONObject(msg.obj.toString());
                    // The state is compared as a string, so the numeric field must be text "1"
                    // after getString.
                    if (response.getString("state").equals("1")) {
                        Gson gson = new Gson();
                        AccountView.userInfo = gson.fromJson(response.getString("data"), UserInfo.class);
                        // Mask the phone number and e-mail address before passing them on
                        if (AccountView.userInfo != null && AccountView.userInfo.getMobile() != null && !"".equals(AccountView.userInfo.getMobile())) {
                            // Keeps the first and last three characters: "12345678901" becomes
                            // "123***901"; a value under three characters throws and ends in the
                            // catch block.
                            String mobiledata = AccountView.userInfo.getMobile();
                            String start = mobiledata.substring(0, 3);
                            String end = mobiledata.substring(mobiledata.length() - 3, mobiledata.length());
                            AccountView.userInfo.setMobile(start + "***" + end);
                        }

                        if (AccountView.userInfo != null && AccountView.userInfo.getEmail() != null && !"".equals(AccountView.userInfo.getEmail())) {
                            String emaildata = AccountView.userInfo.getEmail();
                            String start = emaildata.substring(0, 3);
                            String end = emaildata.substring(emaildata.length() > 6 ? 6 : 3, emaildata.length());
                            AccountView.userInfo.setEmail(start + "***" + end);
                        }
                        // The masked object is the same one held in AccountView.userInfo, not a
                        // copy.
                        Message tmsg = new Message();
                        tmsg.what = 1;
                        tmsg.obj = AccountView.userInfo;
                        replyHandler.sendMessage(tmsg);
                        // Set only after the message is queued, and only on a state of 1.
                        AccountView.loginSucceeded = true;
                    } else {
                        ToastUtil.show(context, response.getString("message"));
                    }
                } catch (Exception ex) {
                    // Any exception, including a mobile or e-mail shorter than three characters,
                    // shows the same toast as a what of -1.
                    ToastUtil.show(context, "网络异常，请稍候再试。");
                }
                break;
            case -1:
                ToastUtil.show(context, "网络异常，请稍候再试。");
                break;
        }
    }
}
