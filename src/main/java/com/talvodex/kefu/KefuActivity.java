package com.talvodex.kefu;

import android.app.Activity;
import android.os.Bundle;

import com.fgwansdk.ResourceUtil;

/**
 * The account view on top, the service, activity and game pages under it.
 */
public class KefuActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getIdentifier("activity_kefu", "layout", getPackageName(), this));
    }
}
