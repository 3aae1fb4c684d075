/*
 * Only assigns the cutout mode into the given LayoutParams; the caller must pass them to
 * setAttributes to apply it.
 */
package com.nortetix.smsg.android;

import android.view.WindowManager;

/**
 * Sets {@link android.view.WindowManager.LayoutParams#layoutInDisplayCutoutMode}; only called on API 28+.
 */
public abstract class DisplayCutoutHelper {
  public static void setCutoutMode(final WindowManager.LayoutParams layoutParams, final int layoutInDisplayCutoutMode) {
    layoutParams.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
  }
}
