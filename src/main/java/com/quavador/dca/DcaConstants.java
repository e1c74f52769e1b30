/*
 * Holds the mutable base URLs for the platform's REST API and its H5 pages. Both start at the
 * production host, and setEnv switches them to the host for a numeric environment code.
 */
package com.quavador.dca;

public class DcaConstants {

    public static String API_PREFIX  = "https://m.platform.example";
    public static String H5_API_PREFIX = "https://m.platform.example";


    /**
     * Only LOCAL gives the H5 prefix a separate host. Any code outside 0 to 4 leaves both prefixes
     * unchanged.
     */
    public static void setEnv(int env){
        if(env == Env.LOCAL){
            API_PREFIX = "http://m.dev.platform.example";
            H5_API_PREFIX = "http://172.16.20.75:9007";
        }else if(env == Env.DEV){
            API_PREFIX = "http://m.dev.platform.example";
            H5_API_PREFIX = API_PREFIX;
        }else if(env == Env.TEST){
            API_PREFIX = "http://m.t.platform.example";
            H5_API_PREFIX = API_PREFIX;
        }else if(env == Env.BETA){
            API_PREFIX = "https://m.beta.platform.example";
            H5_API_PREFIX = API_PREFIX;
        }else if(env == Env.PRO){
            API_PREFIX = "https://m.platform.example";
            H5_API_PREFIX = API_PREFIX;
        }
    }


    interface Env{
        int LOCAL = 0;
        int DEV = 1;
        int TEST = 2;
        int BETA = 3;
        int PRO = 4;
    }

}
