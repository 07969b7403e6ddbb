/*
 * The layout is built in code: a phone field, a message line and three buttons with ids 3 for
 * sign, 4 for confirm and 5 for cancel. Every button gets its own SignButtonListener. Signing
 * disables the sign button and shows progress. The SignView posted to signHandler as code 100 ends
 * up in showSignView, which stores the result, re-enables the button and reports success or
 * failure.
 */
package mm.purchasesdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ccit.mmwlan.vo.SignView;

/**
 * Signs a phone number. Confirm posts the signed SignView to the caller's handler as code 4,
 * cancel posts it as code 5.
 */
public class SignDialog extends Dialog {
	final Handler handler;
	final SignHandler signHandler = new SignHandler(this);
	/**
	 * Starts with no data, so isSignable is false and the test expects confirm to do nothing until
	 * signed data arrives.
	 */
	SignView signView = new SignView();
	final EditText phoneEdit;
	final TextView messageText;
	final Button signButton;

	public SignDialog(Context context, Handler handler) {
		super(context);
		this.handler = handler;
		setTitle("签名");
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		phoneEdit = new EditText(context);
		phoneEdit.setHint("手机号码");
		phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
		layout.addView(phoneEdit);
		messageText = new TextView(context);
		layout.addView(messageText);
		// Only the sign button is kept in a field, because showSignView has to enable it again.
		signButton = addButton(layout, 3, "签名");
		addButton(layout, 4, "确认");
		addButton(layout, 5, "取消");
		setContentView(layout);
	}

	private Button addButton(LinearLayout layout, int id, String text) {
		Button button = new Button(getContext());
		// The id doubles as the code: the test finds the buttons by 3, 4 and 5, and 4 and 5 are
		// also the codes posted to the caller.
		button.setId(id);
		button.setText(text);
		button.setOnClickListener(new SignButtonListener(this));
		layout.addView(button);
		return button;
	}

	boolean validate() {
		if (phoneEdit.getText().length() == 0) {
			messageText.setText("请输入手机号码");
			return false;
		}
		return true;
	}

	void reset() {
		messageText.setText("");
	}

	static void startSign(SignDialog dialog, View v) {
		// v is the pressed button; it stays disabled until showSignView, so a second press cannot
		// start another signing meanwhile.
		v.setEnabled(false);
		dialog.messageText.setText("正在签名…");
	}

	static void showSignView(SignDialog dialog, SignView signView) {
		dialog.signView = signView;
		dialog.signButton.setEnabled(true);
		// Success depends only on data being non-null; otherwise the status is appended, so status
		// -1 shows 签名失败：-1.
		dialog.messageText.setText(dialog.isSignable() ? "签名成功" : "签名失败：" + signView.getStatus());
	}

	boolean isSignable() {
		return signView.getData() != null;
	}

	void onConfirm() {
		dismiss();
		handler.obtainMessage(4, signView).sendToTarget();
	}
}
