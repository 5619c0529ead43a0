/*
 * OkHttp interceptor for JSON responses. When the body's encryptContent field is a non-empty
 * string, it replaces the body with the AES-decrypted text, so later stages see plaintext. Other
 * responses keep their body text.
 */
package com.braleno.common.model.net;

import android.text.TextUtils;

import com.braleno.common.utils.encrypt.AES;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseLogInterCeptor implements Interceptor {
    private static final String TAG = "jsc_LogInterCeptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Response response = chain.proceed(request);

        ResponseBody responseBody = response.body();
        // Responses without a body or content type are returned untouched.
        if (responseBody != null && responseBody.contentType() != null) {
            MediaType mediaType = responseBody.contentType();
            // string() consumes the body, which is why both branches below build a new body from
            // the text already read.
            String data = responseBody.string();

            String encryptedContent = null;
            JSONObject jsonObject = null;
            try {
                // A body that is not a JSON object throws here; the exception is printed and the
                // original text is passed on.
                jsonObject = new JSONObject(data);
                Object content = jsonObject.opt("encryptContent");
                if (content instanceof String) {
                    encryptedContent = (String) content;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (!TextUtils.isEmpty(encryptedContent)) {
                data = AES.decryptFromAESSafe(encryptedContent);
                responseBody = ResponseBody.create(mediaType, data);
            } else {
                responseBody = ResponseBody.create(mediaType, data);
            }

            response = response.newBuilder().body(responseBody).build();
        }

        return response;
    }
}
