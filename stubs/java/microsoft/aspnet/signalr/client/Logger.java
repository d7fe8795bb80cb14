/*
 * Stand-in for the old SignalR Java client (microsoft.aspnet.signalr.client), written for this project.
 * Receives the connection's log lines.
 */
package microsoft.aspnet.signalr.client;

/**
 * Log sink of a HubConnection.
 */
public interface Logger {

    void log(String message, LogLevel level);
}
