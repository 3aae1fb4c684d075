/*
 * Stand-in for com.Stack, a wrapper over Settings.Secure.getString: systemGetString reads that
 * secure setting.
 */
package com;

import android.content.ContentResolver;
import android.provider.Settings;

public class Stack {

    public static String systemGetString(ContentResolver resolver, String name) {
        return Settings.Secure.getString(resolver, name);
    }
}
