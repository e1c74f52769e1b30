/*
 * Keeps one shared config in a static field and launches the picker screen. init must run first,
 * since startGoodFinal refuses to start without a config and an image loader.
 */
package wang.igood.goodfinal;

import android.content.Context;
import android.content.Intent;

import wang.igood.base.util.DebugUtil;
import wang.igood.goodfinal.activity.GoodFinalActivity;

public class GoodFinalManager {

    private static GoodFinalConfig config;

    public static void init(GoodFinalConfig config){
        GoodFinalManager.config = config;
    }

    public static GoodFinalConfig getConfig(){
        return config;
    }

    public static void startGoodFinal(Context context){

        if(config == null || config.getUiImageLoader() == null){
            DebugUtil.Log("please init the GoodFinalManager");
            return;
        }

        // A missing callback only logs a message: the picker still opens, but its selections are
        // then dropped without being delivered.
        if(config.getCallBack() == null){
            DebugUtil.Log("please set call back width the goodfinalconfig");
        }

        Intent intent = new Intent(context, GoodFinalActivity.class);
        context.startActivity(intent);
    }
}
