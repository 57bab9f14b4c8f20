/*
 * Looks up layouts, ids and views by resource name through one shared PluginContextWrapper, and
 * fills annotated fields of an object with views found by name.
 */
package com.dalrevex.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.reflect.Field;

public class ViewInjector{
    private static ViewInjector instance;
    public static PluginContextWrapper pluginContext;

    private ViewInjector(PluginContextWrapper pluginContext) {
        ViewInjector.pluginContext = pluginContext;
    }

    public static ViewInjector getInstance(Context context) {
        // The shared wrapper is rebuilt when missing or when the given context differs from its
        // base, so a call with another activity replaces it for every caller. SdkConstants.DEBUG
        // is passed as the use-host flag.
        if (instance == null||pluginContext == null||(pluginContext != null&&!context.equals(pluginContext.getBaseContext()))) {
            synchronized(ViewInjector.class) {
                pluginContext = new PluginContextWrapper(context,SdkConstants.DEBUG);
                instance = new ViewInjector(pluginContext);
            }
        }

        return instance;
    }

    /**
     * An unknown name gives identifier 0, and getLayout then throws Resources.NotFoundException.
     */
    public View inflateLayout(String layoutResName) {
        LayoutInflater inflater = (LayoutInflater) pluginContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int layoutRID = getLayoutIdentifier(layoutResName);
        return inflater.inflate(pluginContext.getResources().getLayout(layoutRID), null);
    }

    public int getIdIdentifier(String resName) {
        return pluginContext.getResources().getIdentifier(resName,"id",pluginContext.getPackageName());
    }

    public int getLayoutIdentifier(String resName) {
        return pluginContext.getResources().getIdentifier(resName,"layout",pluginContext.getPackageName());
    }

    public View findViewByName(View view, String resName) {
        return view.findViewById(getIdIdentifier(resName));
    }

    /**
     * Sets every field of the target annotated with FieldAlias to the view with that id name.
     */
    public void injectViews(View view,Object target) {
        Class<?> targetCls = target.getClass();
        // Only fields declared on the target's own class are scanned; inherited fields are
        // skipped.
        Field[] fields = targetCls.getDeclaredFields();

        for(Field f : fields) {
            FieldAlias viewAnn =  f.getAnnotation(FieldAlias.class);
            // Fields without the annotation or with an empty name are left untouched.
            if(viewAnn != null && !TextUtils.isEmpty(viewAnn.value())) {
                f.setAccessible(true);
                try {
                    f.set(target,findViewByName(view,viewAnn.value()));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
