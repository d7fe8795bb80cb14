/*
 * Stand-in for the old SignalR Java client (microsoft.aspnet.signalr.client), written for this project.
 * The pending result of an operation such as HubConnection.start().
 */
package microsoft.aspnet.signalr.client;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

/**
 * Result that completes once: with a value, with an error, or by cancel().
 */
public class SignalRFuture<V> {

    private final CountDownLatch done = new CountDownLatch(1);
    private volatile V result;
    private volatile Throwable error;
    private volatile boolean cancelled;

    /**
     * Waits for the result; an error comes out as ExecutionException, a cancel as CancellationException.
     */
    public V get() throws InterruptedException, ExecutionException {
        done.await();
        if (cancelled) {
            throw new CancellationException();
        }
        if (error != null) {
            throw new ExecutionException(error);
        }
        return result;
    }

    public void cancel() {
        if (done.getCount() > 0) {
            cancelled = true;
            done.countDown();
        }
    }

    public void setResult(V value) {
        if (done.getCount() > 0) {
            result = value;
            done.countDown();
        }
    }

    public void triggerError(Throwable throwable) {
        if (done.getCount() > 0) {
            error = throwable;
            done.countDown();
        }
    }
}
