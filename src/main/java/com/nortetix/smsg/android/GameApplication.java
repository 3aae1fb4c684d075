/*
 * Application class that runs only QuickSdkApplication's own startup.
 */
package com.nortetix.smsg.android;

import com.quicksdk.QuickSdkApplication;

public class GameApplication extends QuickSdkApplication {
  
  @Override
  public void onCreate() {
    super.onCreate();
  }
  
}
