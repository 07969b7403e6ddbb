// Stand-in for the outside sign library. Signing belongs to billing, so it signs nothing: every
// number gets a failure status and no data.
package com.ccit.mmwlan;

import com.ccit.mmwlan.vo.SignView;

public class PhoneSigner {
	public static SignView sign(String phone) {
		SignView view = new SignView();
		view.setStatus(-1);
		return view;
	}
}
