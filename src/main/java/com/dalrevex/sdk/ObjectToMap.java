/*
 * Uses reflection to turn an object's non-empty field values into a map from field name to
 * toString text. A null object gives an empty map.
 */
package com.dalrevex.sdk;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class ObjectToMap {
    public static Map toMap(Object obj) {

        Map map  = new HashMap();
        if (obj == null) {
            return map;
        }
        // getDeclaredFields returns only fields declared on the runtime class, private and static
        // ones included. Inherited fields are not returned.
        Field[] fields = obj.getClass().getDeclaredFields();

        try {
            for (int i = 0; i < fields.length; i++) {
                try {
                    Field f = obj.getClass().getDeclaredField(fields[i].getName());
                    f.setAccessible(true);
                    Object o = f.get(obj);
                    // Null values and values equal to "" are skipped. For example, fields
                    // name="a", age=3 and note="" give {name=a, age=3}.
                    if (o != null && !"".equals(o)) {
                        map.put(fields[i].getName(), o.toString());
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return map;
    }
}
