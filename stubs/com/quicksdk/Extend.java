/*
 * Stand-in for QuickSDK's channel information: the stand-in channel's type number.
 */
package com.quicksdk;

public class Extend {

    private static final Extend instance = new Extend();
    private static final int CHANNEL_TYPE = 0;

    public static Extend getInstance() {
        return instance;
    }

    public int getChannelType() {
        return CHANNEL_TYPE;
    }
}
