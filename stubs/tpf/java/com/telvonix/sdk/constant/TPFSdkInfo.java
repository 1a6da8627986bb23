// Stand-in for the TPF core SDK's TPFSdkInfo (the channel's real services can't be had here).
package com.telvonix.sdk.constant;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A key/value map backed by a JSONObject. toString() gives the JSON text.
 */
public class TPFSdkInfo {
    private final JSONObject json;

    public TPFSdkInfo() {
        json = new JSONObject();
    }

    /** Null, empty or invalid JSON gives an empty info. */
    public TPFSdkInfo(String text) {
        JSONObject parsed = null;
        if (text != null && !text.trim().isEmpty()) {
            try {
                parsed = new JSONObject(text);
            } catch (JSONException e) {
                parsed = null;
            }
        }
        json = parsed != null ? parsed : new JSONObject();
    }

    /** A null value removes the key. Nested TPFSdkInfo, maps, lists and arrays stay JSON. */
    public void put(String key, Object value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            json.remove(key);
            return;
        }
        try {
            Object stored;
            if (value instanceof TPFSdkInfo) {
                stored = new JSONObject(value.toString());
            } else {
                stored = JSONObject.wrap(value);
                if (stored == null) {
                    stored = String.valueOf(value);
                }
            }
            json.put(key, stored);
        } catch (JSONException e) {
            // Non-finite numbers cannot be JSON numbers: keep their text.
            try {
                json.put(key, String.valueOf(value));
            } catch (JSONException ignored) {
                // The key is not null, so this cannot happen.
            }
        }
    }

    /** The value, or null when absent. Nested objects come back as JSONObject/JSONArray. */
    public Object get(String key) {
        if (key == null) {
            return null;
        }
        Object value = json.opt(key);
        return value == JSONObject.NULL ? null : value;
    }

    public String getString(String key) {
        Object value = get(key);
        return value == null ? null : String.valueOf(value);
    }

    public String getString(String key, String defaultValue) {
        String value = getString(key);
        return value == null ? defaultValue : value;
    }

    /** A number or numeric string gives its int; anything else gives null. */
    public Integer getInt(String key) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            try {
                return Integer.parseInt(text);
            } catch (NumberFormatException e) {
                try {
                    return (int) Double.parseDouble(text);
                } catch (NumberFormatException e2) {
                    return null;
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
