/*
 * Unwraps a response envelope: it takes the "data" member of the incoming JSON object and converts
 * only that member into the requested type.
 */
package com.galsanex.gongfudaiv2.data.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class TFResultsDeserializer<T> implements JsonDeserializer<T> {

    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Gson throws IllegalStateException here when the JSON is not an object.
        JsonObject jsonObject = json.getAsJsonObject();
        JsonElement jsonElement = jsonObject.get("data");
        // A new Gson is used, so adapters registered on the caller's Gson, this one included, do
        // not apply to the inner conversion, and this deserializer does not call itself again. A
        // missing "data" member yields null.
        return new Gson().fromJson(jsonElement, typeOfT);
    }
}
