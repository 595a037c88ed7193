// Stand-in for com.brixzen.request, a library that no registry here serves.
package com.brixzen.request;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Makes one request over HttpURLConnection; execute() returns after it has called the listener.
 */
public class HttpRequest {
    private final String url;
    private final RequesMode mode;
    private final RequestListener listener;
    private final ArrayList<Param> params = new ArrayList<>();

    public HttpRequest(boolean flag, String url, RequesMode mode, RequestListener listener) {
        this.url = url;
        this.mode = mode;
        this.listener = listener;
    }

    public void addParameterListParam(ArrayList<Param> list) {
        params.addAll(list);
    }

    public void execute() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (mode == RequesMode.Post) {
                StringBuilder body = new StringBuilder();
                for (Param param : params) {
                    if (body.length() > 0) {
                        body.append('&');
                    }
                    body.append(URLEncoder.encode(param.name, "UTF-8")).append('=')
                            .append(URLEncoder.encode(param.value, "UTF-8"));
                }
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes("UTF-8"));
                }
            }
            try (InputStream in = connection.getInputStream()) {
                listener.onFinish(new String(in.readAllBytes(), "UTF-8"));
            }
        } catch (IOException e) {
            listener.onError(e.toString());
        }
    }
}
