/*
 * Dispatches clicks on the sign dialog's buttons by view id: validated signing with a worker
 * thread, cancellation reported through the dialog's handler, or confirmation when signable.
 */
package mm.purchasesdk.dialog;

import android.os.Message;
import android.view.View;

class SignButtonListener implements View.OnClickListener {
	final SignDialog dialog;

	SignButtonListener(SignDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case 3:
			if (dialog.validate()) {
				dialog.reset();
				new WorkerThread(this).start();
				SignDialog.startSign(dialog, v);
			}
			break;
		case 5:
			PayState.state = 0;
			dialog.dismiss();
			dialog.signView.setStatus(222);
			dialog.signView.setData(null);
			// Posts the cleared sign view to the dialog's handler as message 5.
			Message msg = dialog.handler.obtainMessage();
			msg.what = 5;
			msg.obj = dialog.signView;
			msg.sendToTarget();
			break;
		case 4:
			if (dialog.isSignable()) {
				dialog.onConfirm();
			}
			break;
		}
	}
}
