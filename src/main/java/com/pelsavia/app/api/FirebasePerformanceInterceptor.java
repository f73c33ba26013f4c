/*
 * Times every OkHttp request as a Firebase Performance HTTP metric named by its full URL and
 * method, recording the response code and, when known, the body size.
 */
package com.pelsavia.app.api;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.HttpMetric;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class FirebasePerformanceInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        String url = request.url().toString();
        String method = request.method();
        // The full URL, query string included, names the metric.
        HttpMetric metric = FirebasePerformance.getInstance().newHttpMetric(url, method);

        metric.start();
        Response response = null;

        try {
            response = chain.proceed(request);
            metric.setHttpResponseCode(response.code());
            // A contentLength() of -1 means the length is unknown, so no payload size is recorded.
            if (response.body() != null && response.body().contentLength() != -1) {
                metric.setResponsePayloadSize(response.body().contentLength());
            }
        } catch (IOException e) {
            // Network failures are recorded as 500 and rethrown, so callers still see the
            // IOException.
            metric.setHttpResponseCode(500);
            throw e;
        } finally {
            // Stopping in finally closes the metric on both the success and the failure path.
            metric.stop();
        }

        return response;
    }
}
