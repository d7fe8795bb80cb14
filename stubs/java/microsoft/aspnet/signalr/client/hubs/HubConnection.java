/*
 * Stand-in for the old SignalR Java client (microsoft.aspnet.signalr.client), written for this project.
 * It speaks a plain HTTP + JSON long-polling protocol with the project's stand-in server:
 *
 *   base = url (no trailing "/") + ("/signalr" when useDefaultUrl)
 *   start():  POST {base}/connect?{queryString}&hub={hub names, comma-separated}   (empty body)
 *             -> 200 {"connectionId":"..."}; any other answer fails start()'s future.
 *   then, on a daemon thread until stop():
 *             GET  {base}/poll?connectionId={id}
 *             -> 200 after at most ~20 s with a JSON array, possibly empty, of events
 *                {"hub":"messaging","method":"onReceived","args":[<json>, ...]}
 *             each event goes to the handlers that HubProxy.on registered for that hub and method
 *             (names compared ignoring case), with args[0] converted by gson, on the main thread.
 *             A failed poll is logged and retried after 2 s.
 *   stop():   ends polling, then POST {base}/disconnect?connectionId={id} (on a background thread).
 */
package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import microsoft.aspnet.signalr.client.LogLevel;
import microsoft.aspnet.signalr.client.Logger;
import microsoft.aspnet.signalr.client.SignalRFuture;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Connection to the hubs at a server URL, receiving hub events by long polling.
 */
public class HubConnection {

    private static final long RETRY_MS = 2000;

    private final String baseUrl;
    private final String queryString;
    private final Logger logger;
    private final Map<String, HubProxy> proxies = new ConcurrentHashMap<>();
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(40, TimeUnit.SECONDS)
            .build();
    private volatile boolean running;
    private volatile String connectionId;
    private volatile Call currentPoll;

    public HubConnection(String url, String queryString, boolean useDefaultUrl, Logger logger) {
        String base = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        this.baseUrl = useDefaultUrl ? base + "/signalr" : base;
        String query = queryString == null ? "" : queryString;
        this.queryString = query.startsWith("&") || query.startsWith("?") ? query.substring(1) : query;
        this.logger = logger;
    }

    public HubProxy createHubProxy(String hubName) {
        return proxies.computeIfAbsent(hubName.toLowerCase(Locale.ROOT), k -> new HubProxy(hubName));
    }

    /**
     * Connects on a background thread; the future completes when the server has answered.
     */
    public SignalRFuture<Void> start() {
        SignalRFuture<Void> future = new SignalRFuture<>();
        running = true;
        Thread thread = new Thread(() -> {
            try {
                StringBuilder hubs = new StringBuilder();
                for (HubProxy proxy : proxies.values()) {
                    if (hubs.length() > 0) {
                        hubs.append(",");
                    }
                    hubs.append(proxy.getHubName());
                }
                String url = baseUrl + "/connect?" + (queryString.isEmpty() ? "" : queryString + "&") + "hub=" + hubs;
                Request request = new Request.Builder().url(url)
                        .post(RequestBody.create(MediaType.parse("application/json"), "")).build();
                try (Response response = client.newCall(request).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IOException("connect answered " + response.code());
                    }
                    JsonObject answer = new JsonParser().parse(response.body().string()).getAsJsonObject();
                    connectionId = answer.get("connectionId").getAsString();
                }
                log("connected " + connectionId, LogLevel.Information);
                startPolling();
                future.setResult(null);
            } catch (Exception e) {
                running = false;
                log("connect failed: " + e, LogLevel.Critical);
                future.triggerError(e);
            }
        }, "signalr-connect");
        thread.setDaemon(true);
        thread.start();
        return future;
    }

    /**
     * Ends polling and tells the server the connection is gone.
     */
    public void stop() {
        running = false;
        Call poll = currentPoll;
        if (poll != null) {
            poll.cancel();
        }
        String id = connectionId;
        connectionId = null;
        if (id == null) {
            return;
        }
        Thread thread = new Thread(() -> {
            Request request = new Request.Builder().url(baseUrl + "/disconnect?connectionId=" + id)
                    .post(RequestBody.create(MediaType.parse("application/json"), "")).build();
            try (Response response = client.newCall(request).execute()) {
                log("disconnected " + id + " (" + response.code() + ")", LogLevel.Information);
            } catch (IOException e) {
                log("disconnect failed: " + e, LogLevel.Critical);
            }
        }, "signalr-disconnect");
        thread.setDaemon(true);
        thread.start();
    }

    private void startPolling() {
        Thread thread = new Thread(() -> {
            while (running) {
                String id = connectionId;
                if (id == null) {
                    break;
                }
                Call call = client.newCall(new Request.Builder().url(baseUrl + "/poll?connectionId=" + id).get().build());
                currentPoll = call;
                try (Response response = call.execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IOException("poll answered " + response.code());
                    }
                    JsonElement events = new JsonParser().parse(response.body().string());
                    if (events.isJsonArray()) {
                        dispatch(events.getAsJsonArray());
                    }
                } catch (Exception e) {
                    if (!running) {
                        break;
                    }
                    log("poll failed: " + e, LogLevel.Critical);
                    try {
                        Thread.sleep(RETRY_MS);
                    } catch (InterruptedException interrupted) {
                        break;
                    }
                }
            }
            currentPoll = null;
        }, "signalr-poll");
        thread.setDaemon(true);
        thread.start();
    }

    private void dispatch(JsonArray events) {
        for (JsonElement element : events) {
            if (!element.isJsonObject()) {
                continue;
            }
            JsonObject event = element.getAsJsonObject();
            String hub = event.has("hub") ? event.get("hub").getAsString() : null;
            String method = event.has("method") ? event.get("method").getAsString() : null;
            HubProxy proxy = hub == null ? null : proxies.get(hub.toLowerCase(Locale.ROOT));
            if (proxy != null) {
                log("event " + hub + "." + method, LogLevel.Information);
                proxy.dispatch(method, event.has("args") && event.get("args").isJsonArray() ? event.getAsJsonArray("args") : null);
            }
        }
    }

    private void log(String message, LogLevel level) {
        if (logger != null) {
            logger.log(message, level);
        }
    }
}
