// Stand-in for GsonFactory (com.hjq.gson.factory, not served): told when a JSON value does not fit
// the type it is read into.
package com.hjq.gson.factory;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

public interface JsonCallback {
    /**
     * @param typeToken the type that was expected
     * @param fieldName where the value sits in the document (a JSON path such as $.data.price)
     * @param jsonToken the kind of value the document had there
     */
    void onTypeException(TypeToken<?> typeToken, String fieldName, JsonToken jsonToken);
}
