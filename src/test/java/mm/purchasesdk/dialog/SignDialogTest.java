/*
 * Each test shows a fresh SignDialog over a set-up activity, presses buttons found by id 3, 4 or
 * 5, and checks the message line, the sign button and what reached the caller's main-looper
 * handler. The signing test waits with KefuActivityTest.idleUntil, because the signing runs off
 * the main thread.
 */
package mm.purchasesdk.dialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.ccit.mmwlan.vo.SignView;
import com.talvodex.kefu.KefuActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Opens the dialog from an activity with the caller's own handler, as the README shows.
 */
@RunWith(RobolectricTestRunner.class)
public class SignDialogTest {

	Handler caller;
	SignDialog dialog;

	@Before
	public void open() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		caller = new Handler(getMainLooper());
		dialog = new SignDialog(activity, caller);
		dialog.show();
	}

	View button(int id) {
		return dialog.findViewById(id);
	}

	@Test
	public void signRefusesAnEmptyNumber() {
		// With the field empty, no signing starts, so the sign button stays enabled.
		button(3).performClick();
		assertEquals("请输入手机号码", dialog.messageText.getText().toString());
		assertTrue(button(3).isEnabled());
	}

	@Test
	public void signShowsTheStandInsRefusalAndEnablesSignAgain() throws Exception {
		dialog.phoneEdit.setText("13812345678");
		// The click disables sign at once, before the result arrives.
		button(3).performClick();
		assertFalse(button(3).isEnabled());
		// Waits for the result to re-enable the button; PhoneSigner returns status -1 with no
		// data, hence the failure text.
		KefuActivityTest.idleUntil(() -> button(3).isEnabled());
		assertEquals("签名失败：-1", dialog.messageText.getText().toString());
		assertFalse(dialog.isSignable());
	}

	@Test
	public void cancelDismissesAndHandsCode5WithStatus222() {
		// Set to 1 first, so the final check shows that cancel reset it to 0.
		PayState.state = 1;
		button(5).performClick();
		assertFalse(dialog.isShowing());
		// Cancel posts code 5 with the dialog's signView, which by then holds status 222 and no
		// data.
		assertTrue(caller.hasMessages(5, dialog.signView));
		assertEquals(222, dialog.signView.getStatus());
		assertNull(dialog.signView.getData());
		assertEquals(0, PayState.state);
	}

	@Test
	public void confirmHandsCode4OnlyOnceSigned() {
		// With no signed data, confirm neither closes the dialog nor posts anything.
		button(4).performClick();
		assertTrue(dialog.isShowing());
		assertFalse(caller.hasMessages(4));

		SignView signed = new SignView();
		signed.setData("signed");
		// Posts a signed view as code 100, as WorkerThread does; idling the looper delivers it
		// before confirm is pressed.
		dialog.signHandler.obtainMessage(100, signed).sendToTarget();
		shadowOf(getMainLooper()).idle();
		button(4).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(caller.hasMessages(4, signed));
	}
}
