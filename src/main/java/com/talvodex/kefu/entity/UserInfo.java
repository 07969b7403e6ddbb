/*
 * Holds the user's mobile and e-mail as AccountView shows them; the tests expect them already
 * masked, for example 139***111.
 */
package com.talvodex.kefu.entity;

public class UserInfo {

    private String mobile;
    private String email;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
