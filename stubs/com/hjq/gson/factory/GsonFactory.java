// Stand-in for GsonFactory (com.hjq.gson.factory, not served): one shared Gson whose readers of
// strings, numbers and booleans tolerate a value of the wrong kind: what Gson can convert (a number
// as text, a numeric text as a number) is converted, anything else is skipped (the field keeps its
// default) and reported to the JsonCallback. Everything else is Gson's own work.
package com.hjq.gson.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class GsonFactory {
    private static volatile Gson gson;
    private static volatile JsonCallback jsonCallback;

    private GsonFactory() {
    }

    public static void setJsonCallback(JsonCallback callback) {
        jsonCallback = callback;
    }

    public static Gson getSingletonGson() {
        if (gson == null) {
            synchronized (GsonFactory.class) {
                if (gson == null) {
                    gson = new GsonBuilder().registerTypeAdapterFactory(new TolerantFactory()).create();
                }
            }
        }
        return gson;
    }

    private static final class TolerantFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<? super T> raw = type.getRawType();
            boolean scalar = raw == String.class || raw == Boolean.class || Number.class.isAssignableFrom(raw)
                    || raw.isPrimitive() && raw != char.class;
            if (!scalar) {
                return null;
            }
            TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    delegate.write(out, value);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    JsonToken token = in.peek();
                    String path = in.getPath();
                    // Read the whole value first, so a value that does not convert is still consumed.
                    JsonElement element = JsonParser.parseReader(in);
                    if (element.isJsonPrimitive() || element.isJsonNull()) {
                        try {
                            return delegate.fromJsonTree(element);
                        } catch (RuntimeException e) {
                            report(type, path, token);
                            return null;
                        }
                    }
                    report(type, path, token);
                    return null;
                }
            };
        }

        private static void report(TypeToken<?> type, String path, JsonToken token) {
            JsonCallback callback = jsonCallback;
            if (callback != null) {
                callback.onTypeException(type, path, token);
            }
        }
    }
}
