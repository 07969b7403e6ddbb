/*
 * Handles messages for the sign dialog: code 100 passes the carried SignView to the dialog for
 * display, and other codes are ignored.
 */
package mm.purchasesdk.dialog;

import android.os.Handler;
import android.os.Message;

import com.ccit.mmwlan.vo.SignView;

class SignHandler extends Handler {
	final SignDialog dialog;

	SignHandler(SignDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 100:
			SignDialog.showSignView(dialog, (SignView) msg.obj);
			break;
		}
	}
}
