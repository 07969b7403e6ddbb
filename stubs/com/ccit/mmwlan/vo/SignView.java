// Stand-in for the outside sign library's result: a status and the signed data.
package com.ccit.mmwlan.vo;

public class SignView {
	private int status;
	private String data;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
