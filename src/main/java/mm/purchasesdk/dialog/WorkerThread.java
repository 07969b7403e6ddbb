package mm.purchasesdk.dialog;

import android.os.Message;

import com.ccit.mmwlan.PhoneSigner;

/**
 * Signs the dialog's phone number and posts the SignView to the dialog's SignHandler as code 100.
 */
class WorkerThread extends Thread {
	final SignDialog dialog;
	final String phone;

	WorkerThread(SignButtonListener listener) {
		this.dialog = listener.dialog;
		this.phone = dialog.phoneEdit.getText().toString();
	}

	public void run() {
		Message msg = dialog.signHandler.obtainMessage();
		msg.what = 100;
		msg.obj = PhoneSigner.sign(phone);
		msg.sendToTarget();
	}
}
