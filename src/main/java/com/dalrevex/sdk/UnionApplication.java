/*
 * Runs the parent application's startup first, then passes this application to UnionGame.onCreate.
 */
package com.dalrevex.sdk;

import com.dj.game.handle.DJ_Application;
import com.dalrevex.sdk.util.UnionGame;

public class UnionApplication extends DJ_Application {

    @Override
    public void onCreate() {
        super.onCreate();

        UnionGame.onCreate(this);
    }
}
