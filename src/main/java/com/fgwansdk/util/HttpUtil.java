package com.fgwansdk.util;

import android.os.Handler;

import java.net.URL;
import java.util.Scanner;

/**
 * Reads host + path on a worker thread: what 1 with the text in obj, or what -1 on any failure.
 */
public class HttpUtil {

    /** The server's base address; a file: folder will do too. */
    public static String host = "http://127.0.0.1:8080/";

    public static void get(final String path, final Handler handler) {
        new Thread(() -> {
            try (Scanner in = new Scanner(new URL(host + path).openStream(), "UTF-8")) {
                handler.obtainMessage(1, in.useDelimiter("\\A").next()).sendToTarget();
            } catch (Exception ex) {
                handler.sendEmptyMessage(-1);
            }
        }).start();
    }
}
