/*
 * Wraps one private SharedPreferences file named "millennium" behind a lazily created singleton.
 * getInstance must run first, because every other method reads the static preferences field, which
 * stays null until then. Plain values are written synchronously with commit. Objects, lists and
 * maps are Java-serialized, Base64-encoded and stored as strings through the private put and get,
 * which reuse putString and getString. The Context parameters on those methods are never used to
 * look up preferences; the static instance is used instead.
 */
package com.qn.millennium.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SharedPreferencesUtils {
    private static SharedPreferencesUtils preferencesUtils = null;
    /**
     * Held statically for the life of the process, so whichever Context reaches getInstance first
     * decides the SharedPreferences object used from then on.
     */
    private static SharedPreferences preferences = null;
    private final String TAG = "SharedPreferencesUtils";

    private SharedPreferencesUtils() {
    }

    public static SharedPreferencesUtils getInstance(Context context) {
        if (preferencesUtils == null) {
            preferencesUtils = new SharedPreferencesUtils();
        }
        if (preferences == null) {
            // Both fields are set only when still null, so later calls with other contexts return
            // the existing instance unchanged.
            preferences = context.getSharedPreferences("millennium", Context.MODE_PRIVATE);
        }
        return preferencesUtils;
    }

    /**
     * 清空所有值
     */
    public void removeAllValue(){
        // Removes every key in the file, serialized objects included; commit writes to disk before
        // returning.
        preferences.edit().clear().commit();
    }

    /**
     * 设置布尔值
     */
    public void setBooleanValue(String key, boolean mValue) {
        // commit runs synchronously on the calling thread; its boolean result is discarded here
        // and in every other setter.
        preferences.edit().putBoolean(key, mValue).commit();
    }

    /**
     * 获取布尔值
     */
    public boolean getBooleanValue(String key, boolean mDefaultValue) {
        return preferences.getBoolean(key, mDefaultValue);
    }

    /**
     * 设置text值
     */
    public void setStringValue(String key, String mValue) {
        preferences.edit().putString(key, mValue).commit();
    }

    /**
     * 获取String值
     */
    public String getStringValue(String key) {
        // A missing key yields an empty string, not null, so callers cannot tell "absent" from a
        // stored "".
        return preferences.getString(key, "");
    }

    public void putString(Context context, String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public String getString(Context context, String key, String defaultvalue) {
        return preferences.getString(key, defaultvalue);
    }

    public String getString(Context context, String key) {
        return preferences.getString(key, "");
    }

    /**
     * 设置int数值
     */
    public void setIntValue(String key, int mValue) {
        preferences.edit().putInt(key, mValue).commit();
    }

    /**
     * 获取int数值
     */
    public int getIntValue(String key, int mDefaultValue) {
        return preferences.getInt(key, mDefaultValue);
    }

    /**
     * 设置Long数值
     */
    public void setLongValue(String key, Long mValue) {
        // The boxed mValue is unboxed for putLong, so passing null throws NullPointerException.
        preferences.edit().putLong(key, mValue).commit();
    }

    /**
     * 获取Long数值
     */
    public long getLongValue(String key, long mDefaultValue) {
        return preferences.getLong(key, mDefaultValue);
    }


    /**
     * 保存对象
     */
    public <T extends Serializable> void putObject(Context context, String key, final T object) {
        // Serialization failures, such as a field whose type is not Serializable, are only logged
        // and leave the previous stored value in place.
        try {
            put(context, key, object);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 根据key 取出对象
     */
    public <T extends Serializable> T getObject(Context context, String key) {
        try {
            // The cast to T is unchecked and erased, so a stored value of another type is not
            // caught here; the ClassCastException appears later where the caller uses the result.
            T object = (T) get(context, key);
            return object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null is returned when the key is missing, empty, or decoding and deserializing fail.
        return null;
    }


    /**
     * 保存 List
     */
    public void putList(Context context, String key, List<? extends Serializable> datalist) {
        try {
            // The List itself must be serializable for writeObject to succeed (ArrayList is);
            // otherwise the error is only logged.
            put(context, key, datalist);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 根据key获取List
     */
    public <E extends Serializable> List<E> getList(Context context, String key) {
        try {
            // Like getObject, the element type E is not checked, so mismatched elements surface
            // only when the caller reads them.
            List<E> mylist = (List<E>) get(context, key);
            return mylist;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public <K extends Serializable, V extends Serializable> void putMap(Context context, String key, Map<K, V> maps) {
        try {
            put(context, key, maps);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public <K extends Serializable, V extends Serializable> Map<K, V> getMap(Context context, String key) {
        try {
            // Returns null for a missing key or a failed read; key and value types are not
            // checked, as with getList.
            Map<K, V> map = (Map<K, V>) get(context, key);
            return map;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 将对象序列化为base64字符串后保存
     */
    private void put(Context context, String key, Object object) throws IOException {
        // A null object writes nothing, so the old value under that key stays; to clear a key use
        // remove.
        if (object == null) {
            return;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(object);
        // Base64.DEFAULT wraps the output into lines; get decodes with the same flag, so the
        // stored string reads back correctly.
        String objectVal = new String(android.util.Base64.encode(baos.toByteArray(), android.util.Base64.DEFAULT));
        baos.close();
        oos.close();

        putString(context, key, objectVal);

    }

    /**
     * 读取base64字符串并反序列化为对象
     */
    private Object get(Context context, String key) throws IOException, ClassNotFoundException {
        // getString falls back to an empty string, which the next check turns into a null result
        // instead of a decode attempt.
        String wordBase64 = getString(context, key);
        // 将base64格式字符串还原成byte数组
        if (TextUtils.isEmpty(wordBase64)) { //空值直接返回null
            return null;
        }
        byte[] objBytes = android.util.Base64.decode(wordBase64.getBytes(), android.util.Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(objBytes);
        ObjectInputStream ois = new ObjectInputStream(bais);
        // 将byte数组转换成对象
        Object object = ois.readObject();
        bais.close();
        ois.close();

        return object;
    }

    /**
     * Returns true once commit has been called, whatever commit reports; false only when an
     * exception is thrown, for example if getInstance was never called and preferences is null.
     */
    public boolean remove(String key) {
        boolean resume = false;
        try {
            SharedPreferences.Editor localEditor = preferences.edit();
            localEditor.remove(key);
            localEditor.commit();
            resume = true;
        } catch (Exception e) {
            Log.i(TAG, "MyIceServer：" + e);
        }
        return resume;
    }

}
