/*
 * Stores and reads app settings in MMKV instances opened through their SharedPreferences
 * interface: typed values under the "share_data" ID and selected-country strings under
 * "selected_country_file". Writers pick the Editor put method from the runtime type of the value
 * and finish through ApplyCompat.applyOrCommit. Readers pick the getter from the type of the
 * default, so a value should be read back with a default of the type it was written with. Wrapper
 * methods at the end only forward to putSafely, get, contains2, getString2 and getStringSet2. Each
 * call opens the store by its ID again, and no instance is kept in a field.
 */
package com.pelridor.xchat_framework.util.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.qualerix.library_utils.log.LogUtil;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Method;
import java.util.Set;

/**
 * 存储数据
 *
 */
public class MmkvPrefs {

    /**
     * 保存数据，出现异常时只记录日志
     */
    public static void putSafely(String key, Object datalist) {
        try {
            SharedPreferences sp = MMKV.mmkvWithID("share_data", 0);
            SharedPreferences.Editor editor = sp.edit();
            // Any type not matched below, such as Double, falls to the last branch and is stored
            // as its toString() text, so it must be read back with a String default. A null value
            // throws inside the try and is only logged.
            if (datalist instanceof String) {
                editor.putString(key, (String) datalist);
            } else if (datalist instanceof Integer) {
                editor.putInt(key, (Integer) datalist);
            } else if (datalist instanceof Boolean) {
                editor.putBoolean(key, (Boolean) datalist);
            } else if (datalist instanceof Float) {
                editor.putFloat(key, (Float) datalist);
            } else if (datalist instanceof Long) {
                editor.putLong(key, (Long) datalist);
            } else {
                editor.putString(key, datalist.toString());
            }
            ApplyCompat.applyOrCommit(editor);
        } catch (Exception e) {
            LogUtil.e(e.getLocalizedMessage());
        }
    }

    /**
     * Writes the five country strings under fixed keys (name, nameAr, region_str, flag_str,
     * region_code_str). getCountryString reads them back by these same key names. The context
     * argument is not read.
     */
    public static void saveCountry(Context context, String name, String nameAr, String flag, String region, String region_code) {
        SharedPreferences localSharedPreferences = MMKV.mmkvWithID("selected_country_file", 0);
        SharedPreferences.Editor editor = localSharedPreferences.edit();
        editor.putString("name", name);
        editor.putString("nameAr", nameAr);
        editor.putString("region_str", region);
        editor.putString("flag_str", flag);
        editor.putString("region_code_str", region_code);
        ApplyCompat.applyOrCommit(editor);
    }

    /**
     * 按默认值的类型读取数据
     */
    public static Object get(String key, Object defaultObject) {
        // The runtime type of defaultObject selects the getter, e.g. get("count", 0) calls getInt.
        // A default of any other type, or null, only logs and returns null, so callers that unbox
        // the result need a default of a supported type.
        SharedPreferences sp = MMKV.mmkvWithID("share_data", 0);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            LogUtil.e("SpUtils");
        }
        return null;
    }

    /**
     * 获取已选国家信息中的字符串
     */
    public static String getCountryString(Context context, String regionName_str) {
        SharedPreferences localSharedPreferences = MMKV.mmkvWithID("selected_country_file", 0);
        // An absent key yields an empty string rather than null.
        return localSharedPreferences.getString(regionName_str, "");
    }

    public static void putKeyed(String key, long relation_id, boolean mqtt) {
        // The stored key is the name joined to the id, e.g. "mute" and 42 give "mute#42". getKeyed
        // must build the same form to find the value.
        key = key + "#" + relation_id;
        if (StringUtils3.isEmpty(key)) {
            return;
        }
        putSafely(key, mqtt);
    }

    public static boolean getKeyed(String key, long relation_id, boolean defValue) {
        key = key + "#" + relation_id;
        if (StringUtils3.isEmpty(key)) {
            return false;
        }
        // The Boolean default makes get call getBoolean, so the result unboxes to the stored flag
        // or to defValue.
        return (boolean) get(key, defValue);
    }

    /**
     * 保存字符串集合
     */
    public static void putStringSet(String key, Set<String> datalist) {
        SharedPreferences sp = MMKV.mmkvWithID("share_data", 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putStringSet(key, datalist);
        ApplyCompat.applyOrCommit(editor);
    }

    public static Set<String> getStringSet2(String key, Object defaultObject) {
        SharedPreferences sp =
                MMKV.mmkvWithID("share_data", 0);
        // The default is cast unchecked to Set<String>, so the caller must pass a Set<String> or
        // null.
        return sp.getStringSet(key, (Set<String>) defaultObject);
    }

    public static Object getString2(String key, String defaultObject) {
        SharedPreferences sp =
                MMKV.mmkvWithID("share_data", 0);
        return sp.getString(key, defaultObject);
    }

    public static boolean contains2(String key) {
        SharedPreferences sp =
                MMKV.mmkvWithID("share_data", 0);
        return sp.contains(key);
    }

    /**
     * Uses the same type dispatch as putSafely but has no try block, so a null object or a store
     * failure throws to the caller instead of being logged.
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences sp = MMKV.mmkvWithID("share_data", 0);
        SharedPreferences.Editor editor = sp.edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }
        ApplyCompat.applyOrCommit(editor);
    }

    /**
     * 移除某个key值已经对应的值
     */
    public static void remove(String key) {
        SharedPreferences sp = MMKV.mmkvWithID("share_data", 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        ApplyCompat.applyOrCommit(editor);
    }

    /**
     * 对Editor的apply方法适配方法
     */
    private static class ApplyCompat {
        /**
         * Looked up once, when ApplyCompat is first used. A null result means the Editor type has
         * no public apply() method, and applyOrCommit then uses commit().
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * 有apply方法时使用apply，否则使用commit
         */
        public static void applyOrCommit(SharedPreferences.Editor editor) {
            if (applyMethod != null) {
                // Neither path reports success to the caller; the boolean that commit() returns is
                // ignored.
                editor.apply();
            } else {
                editor.commit();
            }
        }
    }

    /** Same as putSafely. */
    public static void put(String key, Object value) {
        putSafely(key, value);
    }

    /** Same as get; the context is not needed. */
    public static Object get(Context context, String key, Object defaultObject) {
        return get(key, defaultObject);
    }

    public static boolean contains(String key) {
        return contains2(key);
    }

    public static void putLong(String key, long value) {
        putSafely(key, value);
    }

    public static void putString(String key, String value) {
        putSafely(key, value);
    }

    public static String getString(String key, String defaultValue) {
        return (String) getString2(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        // Relies on get returning a Boolean for a Boolean default; the cast unboxes it.
        return (boolean) get(key, defaultValue);
    }

    public static Set<String> getSet(String key, Set<String> defaultValue) {
        return getStringSet2(key, defaultValue);
    }
}
