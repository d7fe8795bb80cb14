/*
 * Stand-in for the old SignalR Java client (microsoft.aspnet.signalr.client), written for this project.
 * Importance of a log line.
 */
package microsoft.aspnet.signalr.client;

/**
 * Log levels the connection reports with.
 */
public enum LogLevel {
    Critical,
    Information
}
