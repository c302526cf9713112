package com.sytera.wow.util.net;

import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * The HTTP calls of the app, on OkHttp. All are POSTs that block until the answer comes, so they
 * run on background threads. When the system property wow.server is set (e.g.
 * http://127.0.0.1:18080), the scheme, host and port of every request URL are replaced with it.
 */
public class HttpUtils {
    public static final String SERVER_PROPERTY = "wow.server";

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private static final OkHttpClient client = new OkHttpClient();

    static {
        client.setConnectTimeout(15, TimeUnit.SECONDS);
        client.setReadTimeout(30, TimeUnit.SECONDS);
        client.setWriteTimeout(30, TimeUnit.SECONDS);
    }

    private HttpUtils() {
    }

    /**
     * Posts the JSON text as the request body.
     */
    public static Response postJson1(String url, String json) throws IOException {
        return post(url, RequestBody.create(JSON, json));
    }

    /**
     * Posts the bytes as they are (application/octet-stream).
     */
    public static Response postBuffer(String url, byte[] data) throws IOException {
        return post(url, RequestBody.create(OCTET_STREAM, data));
    }

    /**
     * Posts the file as a multipart/form-data body with one part, "file", carrying its name.
     */
    public static Response uploadFile(String url, File file) throws IOException {
        RequestBody body = new MultipartBuilder()
                .type(MultipartBuilder.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(OCTET_STREAM, file))
                .build();
        return post(url, body);
    }

    /**
     * A message for the user about an unsuccessful HTTP status.
     */
    public static String getHttpStatusInfo(int httpCode) {
        switch (httpCode) {
            case 400:
                return "请求参数错误";
            case 401:
            case 403:
                return "没有访问权限";
            case 404:
                return "请求的地址不存在";
            case 408:
                return "请求超时";
            case 500:
                return "服务器内部错误";
            case 502:
            case 503:
            case 504:
                return "服务器暂时不可用";
            default:
                return "网络请求失败(" + httpCode + ")";
        }
    }

    private static Response post(String url, RequestBody body) throws IOException {
        Request request = new Request.Builder().url(serverUrl(url)).post(body).build();
        return client.newCall(request).execute();
    }

    /**
     * The URL, with scheme, host and port taken from wow.server when that property is set.
     */
    public static HttpUrl serverUrl(String url) throws IOException {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IOException("invalid url: " + url);
        }
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.length() == 0) {
            return httpUrl;
        }
        HttpUrl serverUrl = HttpUrl.parse(server);
        if (serverUrl == null) {
            throw new IOException("invalid " + SERVER_PROPERTY + ": " + server);
        }
        return httpUrl.newBuilder()
                .scheme(serverUrl.scheme())
                .host(serverUrl.host())
                .port(serverUrl.port())
                .build();
    }
}
