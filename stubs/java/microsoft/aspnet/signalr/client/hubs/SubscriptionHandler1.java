/*
 * Stand-in for the old SignalR Java client (microsoft.aspnet.signalr.client), written for this project.
 * Handler of a hub event with one argument.
 */
package microsoft.aspnet.signalr.client.hubs;

/**
 * Runs with the event's first argument converted to E1.
 */
public interface SubscriptionHandler1<E1> {

    void run(E1 p1);
}
