/*
 * Context that, unless told to use the host, serves class loading, assets, resources, theme,
 * package name and layout inflation from a plugin file in the app's files directory. The
 * constructor loads that file once; each override then picks the plugin object when it exists and
 * falls back to the base context when it is null or when useHostContext is true.
 */
package com.dalrevex.sdk;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;
import android.view.LayoutInflater;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Method;

public class PluginContextWrapper extends ContextWrapper {

    private AssetManager pluginAssets;
    private Resources pluginResources;
    public DexClassLoader pluginClassLoader;
    private Resources.Theme theme;
    /**
     * True means every override simply defers to the base context.
     */
    private boolean useHostContext = false;

    public PluginContextWrapper(Context base, boolean in2HostContext){
        super(base);
        this.useHostContext = in2HostContext;
        if (!in2HostContext){
            // The plugin path is the files directory joined with SdkConstants.resourcePath; if no
            // file is there, all plugin fields stay null and the wrapper behaves like the base
            // context apart from getPackageName, getSystemService and getTheme.
            String dexPath = base.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + SdkConstants.resourcePath;
            File plugin = new File(dexPath);
            if (plugin.exists()) {
                // The files directory doubles as the optimized-dex output folder, and the base
                // class loader is the parent, so host classes stay visible to plugin code.
                pluginClassLoader = new DexClassLoader(dexPath, base
                        .getApplicationContext().getFilesDir().getAbsolutePath(), null, base.getClassLoader());
                try {
                    // addAssetPath is hidden API, so it is reached by reflection; a failure is
                    // only printed.
                    pluginAssets = AssetManager.class.newInstance();
                    Method addAssetPath = pluginAssets.getClass().getMethod("addAssetPath",String.class);
                    addAssetPath.invoke(pluginAssets,dexPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Resources superRes = base.getApplicationContext().getResources();
                pluginResources = new Resources(pluginAssets, superRes.getDisplayMetrics(), superRes.getConfiguration());
            }
        }
    }

    @Override
    public AssetManager getAssets() {
        if (!useHostContext){
            return this.pluginAssets ==null?super.getAssets():this.pluginAssets;
        }else {
            return super.getAssets();
        }
    }

    @Override
    public ClassLoader getClassLoader() {
        if (!useHostContext){
            return this.pluginClassLoader ==null?super.getClassLoader():this.pluginClassLoader;
        }else {
            return super.getClassLoader();
        }
    }

    @Override
    public String getPackageName() {
        if (!useHostContext){
            // Fixed package name, so getIdentifier lookups in ViewInjector search the plugin's
            // resource package rather than the host's.
            return "com.dalrevex.sdk";
        }else {
            return super.getPackageName();
        }
    }

    @Override
    public Resources getResources() {
        if (!useHostContext){
            return this.pluginResources ==null?super.getResources():this.pluginResources;
        }else {
            return super.getResources();
        }
    }

    @Override
    public Object getSystemService(String name) {
        if (!useHostContext) {
            try {
                // The inflater is built with this wrapper as its context, so views it inflates
                // resolve resources and the theme through the overrides above. API 23 and later
                // build the internal PhoneLayoutInflater, older versions use PolicyManager, and
                // any reflection failure falls back to the base service.
                if(name.equals(Context.LAYOUT_INFLATER_SERVICE))
                {
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                        Class<?> c=Class.forName("com.android.internal.policy.PhoneLayoutInflater");
                        return (LayoutInflater) c.getDeclaredConstructor(Context.class).newInstance(this);
                    }
                    else {
                        Method makeNewLayoutInflater=Class.forName("com.android.internal.policy.PolicyManager").getMethod("makeNewLayoutInflater",Context.class);
                        return (LayoutInflater) makeNewLayoutInflater.invoke(null,this);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            return super.getSystemService(name);

        } else {
            return super.getSystemService(name);
        }
    }

    @Override
    public Resources.Theme getTheme() {
        if (!useHostContext){
            // The first call builds the theme from the plugin resources and copies the base
            // context's theme into it; later calls return that same theme.
            if (theme == null) {
                theme = getResources().newTheme();
                Resources.Theme baseTheme = getBaseContext().getTheme();
                if (baseTheme != null) {
                    theme.setTo(baseTheme);
                }
            }
            return theme ==null?super.getTheme():theme;
        }else {
            return super.getTheme();
        }
    }
}
