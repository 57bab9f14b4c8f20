// Stand-in for the DJ channel SDK's Application base class (outside code, not served by any
// registry). The channel needs nothing set up at start, so it is a plain Application.
package com.dj.game.handle;

import android.app.Application;

public class DJ_Application extends Application {
}
