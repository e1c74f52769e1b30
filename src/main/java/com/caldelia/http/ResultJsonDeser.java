/*
 * Gson deserializer for the BaseBean response envelope. It copies status and msg from a JSON
 * object and, only when status equals "1", deserializes the result member into the bean's type
 * argument; non-object JSON returns a BaseBean with nothing set.
 */
package com.caldelia.http;

import android.text.TextUtils;

import com.caldelia.location.base.BaseBean;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ResultJsonDeser implements JsonDeserializer<BaseBean<?>> {

    @Override
    public BaseBean<?> deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws
            JsonParseException {
        BaseBean<Object> bean = new BaseBean<>();
        if (json.isJsonObject()) {
            JsonObject jsonObject = json.getAsJsonObject();
            JsonElement errorCode = jsonObject.get("status");
            String status = errorCode.getAsString();
            bean.setStatus(status);
            bean.setMsg(jsonObject.get("msg").getAsString());
            if (TextUtils.equals(status, "1")) {
                // type must be parameterized, such as BaseBean<User>; its first argument, User,
                // becomes the target type for result, and a raw BaseBean type would fail this
                // cast.
                Type actualTypeArgument = ((ParameterizedType) type).getActualTypeArguments()[0];
                bean.setResult(context.deserialize(jsonObject.get("result"), actualTypeArgument));
            }
        }
        return bean;
    }
}
