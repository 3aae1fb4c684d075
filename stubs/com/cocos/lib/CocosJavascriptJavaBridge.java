/*
 * Stand-in for the Cocos engine's script bridge: no script engine is here, so evalString logs each
 * script it is handed, under the tag "evalString", for a run to read what the game would evaluate.
 */
package com.cocos.lib;

import android.util.Log;

public class CocosJavascriptJavaBridge {

    public static void evalString(String script) {
        Log.i("evalString", script);
    }
}
