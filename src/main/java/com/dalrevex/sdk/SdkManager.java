/*
 * Process-wide holder for the exit dialog and the tips dialog, created lazily through getInstance.
 * The tips dialog's confirm action is a hard stop: it releases both dialogs, tells the game it is
 * exiting, clears the session and callbacks, finishes the tracked activities and then ends the
 * process.
 */
package com.dalrevex.sdk;

import android.app.ActivityManager;
import android.content.Context;

import java.util.logging.Logger;

public class SdkManager {

    private static SdkManager instance = null;
    private ExitDialog exitDialog;
    private VpnTipsDialog tipsDialog;
    private static Logger LOG = Logger.getLogger(String.valueOf(SdkManager.class));

    private SdkManager() {
    }

    public static SdkManager getInstance() {
        if (instance == null) {
            instance = new SdkManager();
        }
        return instance;
    }




    public ExitDialog showExitDialog(Context context) {
        exitDialog = new ExitDialog(context);
        exitDialog.showDialog();
        return exitDialog;
    }

    /**
     * Works when no dialog is shown; the reference is cleared either way.
     */
    public void releaseExitDialog() {
        if (exitDialog != null) {
            exitDialog.dismissDialog();
        }
        exitDialog = null;
    }

    public void releaseTipsDialog() {
        if (tipsDialog != null) {
            tipsDialog.dismissDialog();
        }
        tipsDialog = null;
    }




    /**
     * Shows the tips dialog; confirming it clears the session and kills the app process.
     */
    public VpnTipsDialog showTipsDialog(final Context context,
                                                                     String message, String confirmText) {

        // Only one tips dialog is tracked; an earlier one is dismissed before the new one replaces
        // it.
        if (tipsDialog != null) {
            releaseTipsDialog();
        }
        tipsDialog = new VpnTipsDialog(context, message, confirmText);

        tipsDialog.setConfirmListener(new VpnTipsDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Order matters: the exit callback fires before clearCallBacks removes it, and
                // activities finish before the process is killed; System.exit runs only if
                // killProcess has not already ended the process.
                shutdown();
                if (CallBackRegistry.getInstance().getUnionExitCallBack() != null) {
                    CallBackRegistry.getInstance().getUnionExitCallBack().onGameExit();
                }
                UserSession.setCurrentUser(null);
                CallBackRegistry.getInstance().clearCallBacks();
                ActivityStack.getInstance().finishAll();

                String appPackageName = context.getPackageName();
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                activityManager.killBackgroundProcesses(appPackageName);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        });
        tipsDialog.showDialog();
        return tipsDialog;
    }

    public void shutdown() {
        releaseExitDialog();
        releaseTipsDialog();
        reset();
    }

    public void reset() {
    }
}
