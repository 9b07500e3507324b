/*
 * Converts between Java maps and the JSON object strings that the game sends and receives.
 */
package com.ixdaro;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKUtil {

    /**
     * Builds the text with org.json's map constructor, so a map {a=1} becomes {"a":1}.
     */
    public static String mapToStr(Map map) {
        return new JSONObject(map).toString();
    }

    // 游戏传来的JSON对象转成字符串表, 不是JSON对象时返回空表
    public static HashMap<String, String> strToMap(String str) {
        HashMap<String, String> map = new HashMap<String, String>();
        try {
            JSONObject jo = new JSONObject(str);
            Iterator<String> keys = jo.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Android's org.json getString turns non-string values into text, so a price sent
                // as 6 is read back as "6".
                map.put(key, jo.getString(key));
            }
        } catch (JSONException e) {
            Log.e("SDKUtil", "not a JSON object: " + str, e);
        }
        return map;
    }
}
