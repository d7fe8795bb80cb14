/*
 * Stand-in for the old SignalR Java client (microsoft.aspnet.signalr.client), written for this project.
 * One hub of a HubConnection and the handlers registered for its events.
 */
package microsoft.aspnet.signalr.client.hubs;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hub proxy: event handlers by (case-insensitive) method name.
 */
public class HubProxy {

    private final String hubName;
    private final Map<String, List<Subscription<?>>> subscriptions = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    HubProxy(String hubName) {
        this.hubName = hubName;
    }

    String getHubName() {
        return hubName;
    }

    /**
     * Runs the handler (on the main thread) for each event of this name, with the event's first
     * argument converted by gson to the given class (to its JSON text when the class is String and
     * the argument is an object or array).
     */
    public <E1> void on(String eventName, SubscriptionHandler1<E1> handler, Class<E1> parameter1) {
        subscriptions.computeIfAbsent(eventName.toLowerCase(Locale.ROOT), k -> new CopyOnWriteArrayList<>())
                .add(new Subscription<>(handler, parameter1));
    }

    void dispatch(String method, JsonArray args) {
        List<Subscription<?>> list = method == null ? null : subscriptions.get(method.toLowerCase(Locale.ROOT));
        if (list == null) {
            return;
        }
        JsonElement first = args != null && args.size() > 0 ? args.get(0) : null;
        for (Subscription<?> subscription : list) {
            subscription.deliver(first);
        }
    }

    private final class Subscription<E1> {
        final SubscriptionHandler1<E1> handler;
        final Class<E1> type;

        Subscription(SubscriptionHandler1<E1> handler, Class<E1> type) {
            this.handler = handler;
            this.type = type;
        }

        void deliver(JsonElement argument) {
            E1 value;
            if (argument == null || argument.isJsonNull()) {
                value = null;
            } else if (type == String.class && !argument.isJsonPrimitive()) {
                value = type.cast(argument.toString());
            } else {
                value = gson.fromJson(argument, type);
            }
            mainHandler.post(() -> handler.run(value));
        }
    }
}
