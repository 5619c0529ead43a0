/*
 * Collects the line-by-line output of OkHttp's HttpLoggingInterceptor into one buffer and writes
 * it as a single debug log entry when the end-of-response line arrives. JSON lines are
 * pretty-printed. A JSON object carrying an encryptContent string is first replaced by an object
 * holding its AES-decrypted text.
 */
package com.braleno.common.model.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.braleno.common.utils.JsonUtils;
import com.braleno.common.utils.LogCcUtils;
import com.braleno.common.utils.encrypt.AES;

import java.util.HashMap;
import java.util.Map;

import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpLogInterceptor implements HttpLoggingInterceptor.Logger {

    /**
     * Accumulates lines from a POST start until the END HTTP line; it lives as long as this logger
     * instance.
     */
    private StringBuilder mMessage = new StringBuilder();

    @Override
    public void log(String message) {
        // A POST start and the end line clear the buffer. Lines from other methods are appended to
        // whatever the buffer already holds.
        if (message.startsWith("--> POST")) {
            mMessage.setLength(0);
        }
        // 以{}或者[]形式的说明是响应结果的json数据，需要进行格式化
        String encryptedContent = null;
        if (getJSONType(message)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(message);
                // A missing or non-string encryptContent is ignored. A top-level array passes
                // getJSONType but throws JSONException here.
                Object content = jsonObject.opt("encryptContent");
                encryptedContent = content instanceof String ? (String) content : null;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(encryptedContent)) {
            Map<String, String> m = new HashMap<>();
            // Only the decrypted payload is kept, so any other keys of the original object are
            // left out of the logged text.
            m.put("encryptContent", AES.decryptFromAESSafe(encryptedContent));
            message = new Gson().toJson(m);
        }
        // Unlike getJSONType, this check does not trim, so a line with leading or trailing spaces
        // is appended without formatting.
        if (message.startsWith("{") && message.endsWith("}")
                || message.startsWith("[") && message.endsWith("]")) {
            message = JsonUtils.INSTANCE.formatJson(JsonUtils.INSTANCE.decodeUnicode(message));
        }
        // The appended newline sits at the end, so it does not affect the startsWith check below.
        message = message.concat("\n");
        mMessage.append(message);
        if (message.startsWith("<-- END HTTP")) {
            LogCcUtils.d(mMessage.toString());
            mMessage.setLength(0);
        }
    }

    /**
     * Checks only the first and last non-blank characters, so {abc} passes even though it is not
     * valid JSON; null or empty input returns false.
     */
    public static boolean getJSONType(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        String result = str.trim();
        if (result.startsWith("{") && result.endsWith("}")) {
            return true;
        }
        if (result.startsWith("[") && result.endsWith("]")) {
            return true;
        }

        return false;
    }
}
