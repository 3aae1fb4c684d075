/*
 * Stand-in for the Cocos engine's game activity: the engine is not here, so this is a plain
 * Activity that the project's AppActivity extends.
 */
package com.cocos.lib;

import android.app.Activity;

public class CocosActivity extends Activity {
}
