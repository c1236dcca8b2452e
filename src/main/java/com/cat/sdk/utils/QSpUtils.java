/*
 * Stores preference values and serialized objects in Android SharedPreferences. getFromSp, putToSp
 * and removeToSP work on the file named by formName, while clearSp, saveObject and loadObject take
 * the file name as an argument. Objects are written with Java serialization and kept as Base64
 * text under a string key, so saveObject and loadObject must be used as a pair on the same file
 * and key.
 */
package com.cat.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.Map;

public class QSpUtils {

    /**
     * Non-final, so reassigning it moves getFromSp, putToSp and removeToSP to another preferences
     * file; values written before stay in the old one.
     */
    public static String formName = "MY_FORM_NAME";

    public static String appKey = "MY_APP_KEY";

    public static String initReportKey = "init_REPORT";

    /**
     * Returns defaultValue when there is no context or the key is absent. The cast is unchecked. A
     * stored value of another type fails with ClassCastException where the caller assigns the
     * result, not here.
     */
    public static <T> T getFromSp(Context context, String key, T defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(formName, Context.MODE_PRIVATE);
        if (sharedPreferences == null) {
            return defaultValue;
        }
        // Reading the whole map lets one lookup serve every stored type without picking a typed
        // getter.
        Map<String, ?> all = sharedPreferences.getAll();
        if (all == null) {
            return defaultValue;
        }
        if (all.get(key) == null) {
            return defaultValue;
        }
        return (T) all.get(key);
    }

    /**
     * Only Boolean, String, Integer, Float and Long are written; a null value or any other type,
     * such as Double, is dropped without error. apply saves in the background, so the method
     * returns before the write reaches disk.
     */
    public static <T> void putToSp(Context context, String key, T value) {
        if (context == null) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(formName, Context.MODE_PRIVATE);
        if (sharedPreferences == null) {
            return;
        }
        if (value instanceof Boolean) {
            sharedPreferences.edit().putBoolean(key, (Boolean) value).apply();
        } else if (value instanceof String) {
            sharedPreferences.edit().putString(key, (String) value).apply();
        } else if (value instanceof Integer) {
            sharedPreferences.edit().putInt(key, (Integer) value).apply();
        } else if (value instanceof Float) {
            sharedPreferences.edit().putFloat(key, (Float) value).apply();
        } else if (value instanceof Long) {
            sharedPreferences.edit().putLong(key, (Long) value).apply();
        }
    }

    public static boolean removeToSP(Context context, String key) {
        if (context == null) {
            return false;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(formName, Context.MODE_PRIVATE);
        if (sharedPreferences == null) {
            return false;
        }
        // Unlike apply in putToSp, commit writes synchronously and returns whether the save
        // succeeded, which becomes the result.
        SharedPreferences.Editor edit = sharedPreferences.edit();
        try {
            edit.remove(key);
        } catch (Exception ignored) {
        }
        return edit.commit();
    }

    /**
     * Every key in the preferences file spName is removed.
     */
    public static boolean clearSp(Context context, String spName) {
        if (context == null) {
            return false;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        if (sharedPreferences == null) {
            return false;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.clear();
        return edit.commit();
    }

    /**
     * obj and everything it references must be serializable; otherwise writeObject throws
     * NotSerializableException, an IOException, which is printed and nothing is stored. A null
     * context throws before the try is reached.
     */
    public static void saveObject(Context context, String form, String key, Object obj) {
        SharedPreferences sp = context.getSharedPreferences(form, Context.MODE_PRIVATE);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);
            // Base64 turns the binary stream into text that putString can hold.
            String objectStr = new String(Base64.encode(bos.toByteArray(), Base64.DEFAULT));
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, objectStr);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bos.close();
                if (oos != null) {
                    oos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when the key is absent or the stored bytes cannot be read back as an object.
     * The cast to T is unchecked, so a type mismatch surfaces where the caller uses the result.
     */
    public static <T> T loadObject(Context context, String form, String key, Class<T> tClass) {
        SharedPreferences sp = context.getSharedPreferences(form, Context.MODE_PRIVATE);
        T obj = null;
        if (sp.contains(key)) {
            // DEFAULT, as in saveObject, tolerates the line breaks that encoding inserts.
            byte[] ret = Base64.decode(sp.getString(key, null), Base64.DEFAULT);
            ByteArrayInputStream bis = new ByteArrayInputStream(ret);
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(bis);
                obj = (T) ois.readObject();
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    bis.close();
                    if (ois != null) {
                        ois.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return obj;
    }

}
