// Stand-in for the Cocos2d-x engine's activity: it loads the game's native library (here the
// small one built from stubs/jni) and, with no GL thread here, runs GL tasks at once.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Unlike the engine's, no GL view is built.
		System.loadLibrary("cocos2dcpp");
	}

	public void runOnGLThread(Runnable task) {
		task.run();
	}
}
