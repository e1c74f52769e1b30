package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Map;

/**
 * 同步 HTTP 请求: 带 body 时 POST (JSON), 否则 GET; 结果为响应文本, 状态码或异常。
 */
public final class HttpRequester {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static final class Result {
        public Object response;
        public int statusCode;
        public Throwable error;
    }

    public static Result request(String url, Map<String, String> headers) {
        return execute(url, headers, null);
    }

    public static Result request(String url, Map<String, String> headers, String body) {
        return execute(url, headers, body == null ? "" : body);
    }

    private static Result execute(String url, Map<String, String> headers, String body) {
        Result result = new Result();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                if (connection.getRequestProperty("Content-Type") == null) {
                    connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(UTF8));
                }
            }
            result.statusCode = connection.getResponseCode();
            InputStream in = result.statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            result.response = in == null ? null : readAll(in);
        } catch (Exception e) {
            result.error = e;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }

    private static String readAll(InputStream in) throws java.io.IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), UTF8);
        }
    }
}
