package com.caldelia.location.util;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 读取 assets 中的 json 文件并解析为对象。
 */
public class LocalJsonAnalyzeUtil {

    public static <T> T JsonToObject(Context context, String fileName, Class<T> type) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return new Gson().fromJson(new InputStreamReader(in, "UTF-8"), type);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
