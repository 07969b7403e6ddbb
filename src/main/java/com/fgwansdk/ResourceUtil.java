package com.fgwansdk;

import android.content.Context;

/**
 * Looks resources up by name, so that no code needs an R class.
 */
public class ResourceUtil {

    public static int getIdentifier(String name, String type, String packageName, Context context) {
        return context.getResources().getIdentifier(name, type, packageName);
    }
}
