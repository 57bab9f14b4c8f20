package com.dalrevex.sdk;

import android.app.ActivityManager;
import android.content.Context;

import java.util.logging.Logger;

/**
 * Lazy singleton that owns the exit dialog and the tips dialog.
 */
public class SdkManager {

    private static SdkManager instance = null;
    private ExitDialog toolbarManager;
    private VpnTipsDialog sessionController;
    private static Logger LOG = Logger.getLogger(String.valueOf(SdkManager.class));

    private SdkManager() {
    }

    public static SdkManager getInstance() {
        if (instance == null) {
            instance = new SdkManager();
        }
        return instance;
    }




    public ExitDialog initToolbarManager(Context context) {
        // Replaces the stored dialog without dismissing an earlier one; release dismisses only the
        // latest.
        toolbarManager = new ExitDialog(context);
        toolbarManager.showDialog();
        return toolbarManager;
    }

    public void releaseToolbarManager() {
        if (toolbarManager != null) {
            toolbarManager.dismissDialog();
        }
        toolbarManager = null;
    }

    public void releaseSessionController() {
        if (sessionController != null) {
            sessionController.dismissDialog();
        }
        sessionController = null;
    }




    /**
     * Shows the tips dialog; confirming it clears the session and kills the app process.
     */
    public VpnTipsDialog startSessionController(final Context context,
                                                                     String title, String message) {

        // Only one tips dialog is kept; an existing one is dismissed first.
        if (sessionController != null) {
            releaseSessionController();
        }
        sessionController = new VpnTipsDialog(context, title, message);

        sessionController.setConfirmListener(new VpnTipsDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Order matters: the exit callback must run before clearCallBacks removes it, and
                // activities are finished before the process is killed.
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
        sessionController.showDialog();
        return sessionController;
    }

    public void shutdown() {
        releaseToolbarManager();
        releaseSessionController();
        reset();
    }

    public void reset() {
    }
}
