package api;

import java.util.List;

/**
 * Result of an HttpHelper request whose "data" is an array, parsed into a list of T (null when the
 * answer has no data). Failures are shown by HttpHelper as a toast.
 */
public interface ListCallback<T> {
    void onSuccess(List<T> list);
}
