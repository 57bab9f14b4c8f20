/*
 * Obtains the OAID through the MSA identifier library, reached only by reflection. start checks
 * the context and an optional native library, finds the listener interface and MdidSdkHelper,
 * installs the certificate when InitCert exists, then calls InitSdk with a dynamic proxy backed by
 * oaidHandler. Every failure goes to notifyResult with an empty string, while a real result goes
 * to postResult. sdkType is shared state that start must set before InitSdk, because the handler
 * reads it to pick the supplier argument.
 */
package com.dalrevex.sdk;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dalrevex.sdk.util.FileUtil;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class OaidHelper {
    private String certFileName;
    private StatusCallback callback;
    private String libraryName;
    /**
     * Defaults to TYPE_1_0_25 and is changed only in start. It becomes TYPE_1_0_0 when only the
     * older listener class exists, then TYPE_1_0_26 when InitCert is found; the second value wins
     * because it is set later.
     */
    ApiVersionType sdkType = ApiVersionType.TYPE_1_0_25;
    private InvocationHandler oaidHandler = new InvocationHandler() {
        @Override
        public Object invoke(Object o, Method method, Object[] objects) {
            UnionLog.logDebug("msa回调成功" + libraryName);
            try {
                Object idSupplier = null;
                // Newer SDK versions pass the supplier as the first argument
                if (sdkType == ApiVersionType.TYPE_1_0_26) {
                    idSupplier = objects[0];
                } else {
                    idSupplier = objects[1];
                }
                // The argument index, the getOAID lookup and the String cast all sit in the outer
                // try. A wrong argument layout or a null supplier therefore ends in an empty
                // notifyResult instead of escaping into the library.
                String oaid = (String) idSupplier.getClass().getMethod("getOAID").invoke(idSupplier);
                boolean isLimit = false;
                // isLimited is optional: when it is absent or fails, isLimit stays false and the
                // OAID is still posted.
                try {
                    Method getIsLimitMethod = idSupplier.getClass().getMethod("isLimited");
                    isLimit = (Boolean) getIsLimitMethod.invoke(idSupplier);
                } catch (Exception e) {
                }
                postResult(oaid, isLimit);
                UnionLog.logDebug("获取oaid:" + oaid);
            } catch (Exception e) {
                notifyResult("");
            }
            return null;
        }
    };

    public OaidHelper(String certFileName, String libName) {
        this.certFileName = certFileName;
        this.libraryName = libName;
    }

    /**
     * The callback is stored before any check, because notifyResult and postResult read the field;
     * a null callback makes every outcome silent.
     */
    public void start(Context context, StatusCallback callback) {
        this.callback = callback;
        UnionLog.logDebug("start MSA!!");
        if (context == null) {
            UnionLog.logDebug("context is null! app may be destroyed");
            notifyResult("");
            return;
        }
        // A non-empty library name means a native library must load first. This is attempted only
        // on API 29 or later; below that, or when loading fails, start stops with an empty result.
        boolean isEmui = !TextUtils.isEmpty(this.libraryName);
        if (isEmui) {
            boolean isLegalEmui = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
            if (isLegalEmui) {
                try {
                    System.loadLibrary(this.libraryName);
                } catch (Throwable e) {
                    UnionLog.logError("OaidLibrary字段异常，请检测");
                    notifyResult("");
                    return;
                }
            } else {
                UnionLog.logError("is not emui and android int < 29");
                notifyResult("");
                return;
            }
        }
        // Older SDK versions ship the listener interface under a different package
        Class<?> idSupplierListener = null;
        try {
            idSupplierListener = Class.forName("com.bun.miitmdid.interfaces.IIdentifierListener");
        } catch (Exception e) {
            try {
                idSupplierListener = Class.forName("com.bun.supplier.IIdentifierListener");
                // If neither listener class is found, idSupplierListener stays null and start
                // continues, ending in the empty result at the final else.
                this.sdkType = ApiVersionType.TYPE_1_0_0;
            } catch (ClassNotFoundException exception) {
                exception.printStackTrace();
                UnionLog.logError(exception.getMessage() + " MdidSdkHelper构建失败，检测oaid aar包是否引用");
            }
        }
        Class<?> mdidSdk = null;
        try {
            mdidSdk = Class.forName("com.bun.miitmdid.core.MdidSdkHelper");
        } catch (ClassNotFoundException classNotFoundException) {
            classNotFoundException.printStackTrace();
            UnionLog.logError(classNotFoundException.getMessage() + " MdidSdkHelper构建失败，检测oaid aar包是否引用");
            notifyResult("");
            return;
        }
        try {
            // Without InitCert, getMethod throws NoSuchMethodException and the empty catch leaves
            // sdkType unchanged. A failing certificate call is only logged, and initialisation
            // still goes on.
            Method initCertMethod = mdidSdk.getMethod("InitCert", Context.class, String.class);
            if (initCertMethod != null) {
                initCertMethod.invoke(null, context, FileUtil.getKeyFromAssets(context, this.certFileName));
                this.sdkType = ApiVersionType.TYPE_1_0_26;
            }
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e) {
            UnionLog.logError(e.getMessage() + " oaid读取证书失败");
        } catch (InvocationTargetException e) {
            UnionLog.logError(e.getMessage() + " oaid读取证书失败");
        }
        if (idSupplierListener != null) {
            try {
                Object proxy = Proxy.newProxyInstance(idSupplierListener.getClassLoader(), new Class[]{idSupplierListener}, this.oaidHandler);
                int errorCode = 0;
                long startTime = System.currentTimeMillis();
                try {
                    // The three-argument InitSdk is tried first, and any exception from it falls
                    // through to the six-argument form with four true flags. A failure there
                    // reaches the outer Throwable catch.
                    Method method = mdidSdk.getMethod("InitSdk", Context.class, Boolean.TYPE, idSupplierListener);
                    Object ret = method.invoke(null, context, true, proxy);
                    errorCode = (Integer) ret;
                } catch (Exception e) {
                    Method method = mdidSdk.getMethod("InitSdk", Context.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, idSupplierListener);
                    Object ret = method.invoke(null, context, true, true, true, true, proxy);
                    errorCode = (Integer) ret;
                }
                long useTime = System.currentTimeMillis() - startTime;
                // Only 1008614 and 1008610 leave the outcome to the proxy callback; every other
                // code, listed or not, reports an empty OAID at once.
                if (errorCode == 1008612) {
                    UnionLog.logDebug("不支持的设备");
                    notifyResult("");
                } else if (errorCode == 1008613) {
                    UnionLog.logDebug("加载配置文件出错");
                    notifyResult("");
                } else if (errorCode == 1008611) {
                    UnionLog.logDebug("不支持的设备厂商");
                    notifyResult("");
                } else if (errorCode == 1008615) {
                    UnionLog.logDebug("反射调用出错");
                    notifyResult("");
                } else if (errorCode == 1008616) {
                    UnionLog.logDebug("oaid证书异常");
                    notifyResult("");
                } else if (errorCode == 1008614) {
                    UnionLog.logDebug("获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程!!!");
                } else if (errorCode == 1008610) {
                    UnionLog.logDebug("oaid INIT_INFO_RESULT_OK");
                } else {
                    UnionLog.logDebug("unknown code of msa init:" + errorCode);
                    notifyResult("");
                }
                UnionLog.logDebug("consume time:" + useTime + "ms");
                UnionLog.logDebug("return value: " + errorCode);
            } catch (Throwable e) {
                UnionLog.logError(e.getMessage());
                e.printStackTrace();
                notifyResult("");
            }
        } else {
            notifyResult("");
        }
    }

    /**
     * Failure path: runs the callback synchronously on whichever thread called it, always with
     * limited false.
     */
    private void notifyResult(String oaid) {
        if (this.callback != null) {
            this.callback.onStatus(oaid, false);
        }
    }

    /**
     * Success path: a new main-looper Handler posts the callback, so the result reaches it on the
     * main thread even when the library calls back from a worker thread.
     */
    private void postResult(final String oaid, final boolean limited) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onStatus(oaid, limited);
                }
            }
        });
    }
}
