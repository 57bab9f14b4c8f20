/*
 * Forwards each lifecycle and input event to ActivityProxy's static methods, so no SDK work lives
 * in the activity. Setup calls run after super, so the activity is ready before the proxy sees it.
 * Pause, stop and destroy call the proxy before super, so it acts while the activity is still
 * whole. Key and back events go to the proxy first and reach the default handling only when it
 * declines them.
 */
package com.teldanex.proxy;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * The game's main activity: it hands each lifecycle call to ActivityProxy, which authorizes the SDK
 * as the activity is created.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityProxy.onCreate(this, savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityProxy.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ActivityProxy.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityProxy.onResume();
    }

    @Override
    protected void onPause() {
        ActivityProxy.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        ActivityProxy.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        ActivityProxy.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityProxy.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ActivityProxy.onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Android calls this only for changes the manifest declares the activity handles itself;
        // other changes recreate the activity instead.
        ActivityProxy.onConfigChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ActivityProxy.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        ActivityProxy.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // || short-circuits: when the proxy returns true, super.onKeyDown never runs, so a
        // consumed BACK key does not close the activity.
        return ActivityProxy.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // False from the proxy means it left the back press alone, so the default behaviour runs.
        if (!ActivityProxy.onBackPressed(this)) {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ActivityProxy.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ActivityProxy.onWindowFocusChanged(hasFocus);
    }
}
