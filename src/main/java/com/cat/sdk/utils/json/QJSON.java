/*
 * toJsonString handles null and String itself and hands everything else to toJsonValue, which
 * recurses through maps, collections, arrays and fields, building JSONObject and JSONArray trees
 * that are printed once at the end. Any failure while building falls back to the object's toString
 * as a JSON string.
 */
package com.cat.sdk.utils.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

/**
 * Writes an object as JSON text: strings are quoted, numbers and booleans written as they are,
 * maps, collections and arrays as objects and arrays, and any other object as an object of its
 * non-static fields.
 */
public class QJSON {

    public static String toJsonString(Object object) {
        if (object == null) {
            return "null";
        }
        if (object instanceof String) {
            return JSONObject.quote((String) object);
        }
        try {
            // A number or boolean prints bare, so 3 gives "3"; a cyclic graph overflows the stack
            // and ends in the fallback below.
            return String.valueOf(toJsonValue(object));
        } catch (Exception | StackOverflowError e) {
            // An object graph with a cycle ends here.
            return JSONObject.quote(object.toString());
        }
    }

    private static Object toJsonValue(Object object) throws JSONException, IllegalAccessException {
        if (object == null) {
            return JSONObject.NULL;
        }
        if (object instanceof String || object instanceof Number || object instanceof Boolean
                || object instanceof Character || object instanceof JSONObject || object instanceof JSONArray) {
            // Characters become one-letter strings; JSON values already built pass through as they
            // are.
            return object instanceof Character ? object.toString() : object;
        }
        if (object instanceof Map) {
            JSONObject json = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
                // Keys become text through String.valueOf, so a null key is written as "null".
                json.put(String.valueOf(entry.getKey()), toJsonValue(entry.getValue()));
            }
            return json;
        }
        if (object instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) object) {
                array.put(toJsonValue(item));
            }
            return array;
        }
        if (object.getClass().isArray()) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < Array.getLength(object); i++) {
                array.put(toJsonValue(Array.get(object, i)));
            }
            return array;
        }
        // Checked after maps, collections and arrays; an enum constant RED is written as "RED".
        if (object instanceof Enum) {
            return ((Enum<?>) object).name();
        }
        JSONObject json = new JSONObject();
        // Starts at the runtime class and walks up, so a subclass field is written first and the
        // has check keeps it over a superclass field of the same name.
        for (Class<?> type = object.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || json.has(field.getName())) {
                    continue;
                }
                // setAccessible lets private fields be read; a null field is written as JSON null
                // rather than left out.
                field.setAccessible(true);
                json.put(field.getName(), toJsonValue(field.get(object)));
            }
        }
        return json;
    }
}
