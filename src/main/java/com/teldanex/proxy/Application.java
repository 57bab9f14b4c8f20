/*
 * Stores itself in instance before running the SDK base setup and registering with UnionGame.
 */
package com.teldanex.proxy;

import com.dalrevex.sdk.UnionApplication;
import com.dalrevex.sdk.util.UnionGame;

public class Application extends UnionApplication {

    public static Application instance;


    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        UnionGame.onCreate(this);
    }
}
