/*
 * Loads server addresses from the server.conf asset: readServerConfigFile joins the file's lines
 * into one string, parseServerAddresses turns that JSON into a ServerAddresses and records the app
 * key in a static field, and validateServerAddresses rejects missing required entries. Nothing is
 * cached, so every getServerAddresses call rereads and reparses the asset, and getAppKey returns
 * null until one such call has read the appkey entry.
 */
package unnamed;

import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * APP服务器地址及该地址相关信息配置
 *
 */
public final class ServerConfigs {

    private static String appKey;

    public static ServerAddresses getServerAddresses() {
        return parseServerAddresses();
    }

    /**
     * @return 配置文件中的AppKey
     */
    public static String getAppKey() {
        return appKey;
    }

    /**
     * 读取服务配置文件server.conf的内容
     * @return 服务配置文件内容
     */
    private static String readServerConfigFile() {
        AssetManager assetManager = UserSession.getContext().getAssets();
        BufferedReader reader = null;
        StringBuffer buffer = null;
        try {
            // Listing the asset root first lets a missing file return null instead of failing in
            // open.
            String[] assetsFileList = assetManager.list("");
            if (Arrays.asList(assetsFileList).contains("server.conf")) {
                reader = new BufferedReader(new InputStreamReader(assetManager.open("server.conf")));
                String content = null;
                buffer = new StringBuffer();
                // Line breaks are dropped while joining, which JSON tolerates between tokens.
                do {
                    content = reader.readLine();
                    if (content != null) {
                        buffer.append(content);
                    }
                } while (content != null);

                // An empty file counts as missing; the null then makes parseServerAddresses return
                // null.
                if (TextUtils.isEmpty(buffer)) {
                    return null;
                }

            } else {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }

        // Reached only when the file existed and had content, so buffer is not null here.
        return buffer.toString();
    }

    /**
     * 解析服务器地址文件中各字段，生成ServerAddresses对象
     * @return 地址对象服务器ServerAddresses对象
     */
    private static ServerAddresses parseServerAddresses() {
        ServerAddresses addrs = new ServerAddresses();
        String content = readServerConfigFile();
        // Returns null rather than throwing when the asset is absent, empty or unreadable.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        JSONObject json = JsonUtils.parse(content);
        // getString throws on the first absent key, skipping every later assignment, appkey
        // included, and leaving those fields at their defaults; validation below then turns a
        // missing required field into IllegalArgumentException.
        try {
            addrs.module = json.getString("module");
            addrs.version = json.getInt("version");
            addrs.lbs = json.getString("lbs");
            addrs.link = json.getString("link");
            addrs.nosLbs = json.getString("nos_lbs");
            addrs.nosUploader = json.getString("nos_uploader");
            addrs.nosUploaderHost = json.getString("nos_uploader_host");
            addrs.httpsEnabled = json.getBoolean("https_enabled");
            addrs.nosDownloader = json.getString("nos_downloader");
            addrs.nosAccelerateHost = json.getString("nos_accelerate_host");
            addrs.nosAccelerate = json.getString("nos_accelerate");
            addrs.ntServer = json.getString("nt_server");
            appKey = json.getString("appkey");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs even after a parse error, so incomplete data surfaces here.
        validateServerAddresses(addrs);
        return addrs;
    }

    /**
     * 服务器地址内容校验
     *
     * @param addrs 服务器地址对象
     */
    public static void validateServerAddresses(ServerAddresses addrs) {
        if (TextUtils.isEmpty(addrs.lbs)) {
            throw new IllegalArgumentException("ServerAddresses lbs is null");
        }
        if (TextUtils.isEmpty(addrs.nosLbs)) {
            throw new IllegalArgumentException("ServerAddresses nosUploadLbs is null");
        }
        if (TextUtils.isEmpty(addrs.link)) {
            throw new IllegalArgumentException("ServerAddresses  defaultLink is null");
        }
        if (TextUtils.isEmpty(addrs.nosUploader)) {
            throw new IllegalArgumentException("ServerAddresses nosUploadDefaultLink is null");
        }
        if (TextUtils.isEmpty(addrs.nosDownloader)) {
            throw new IllegalArgumentException("ServerAddresses nosDownloadUrlFormat is null");
        }
        if (!UrlValidator.isValid(addrs.nosDownloader)) {
            throw new IllegalArgumentException("ServerAddresses nosDownloadUrlFormat is illegal");
        }
        // The uploader host is required only when https_enabled is true; module, version and the
        // accelerate and nt_server entries are never checked.
        if (addrs.httpsEnabled && TextUtils.isEmpty(addrs.nosUploaderHost)) {
            throw new IllegalArgumentException(
                    "ServerAddresses nosSupportHttps is true , but  nosUpload is null");
        }
    }
}
