// Stand-in for the task library's task: a result that arrives later, with listeners that run on
// the main thread once it has arrived.
package j.e.a.b.m;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A piece of work that ends once, with a result or a failure. Success listeners and continuations
 * added before or after the end are run on the main thread.
 */
public final class Task {
    /** Turns the result of one task into the next task. */
    public interface Continuation {
        Task then(Object result) throws Exception;
    }

    private boolean complete;
    private Object result;
    private Exception failure;
    private final List<Runnable> onSuccess = new ArrayList<>();
    private final List<Runnable> onFailure = new ArrayList<>();

    /** Ends the task with a result. */
    public void setResult(Object value) {
        end(value, null);
    }

    /** Ends the task with a failure. */
    public void setException(Exception exception) {
        end(null, exception);
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && failure == null;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return failure;
    }

    /** Adds a success listener. */
    public Task f(final f listener) {
        whenDone(() -> listener.b(getResult()), null);
        return this;
    }

    /** Runs {@code continuation} on success; the returned task ends as the one it gives back. */
    public Task q(final Continuation continuation) {
        final Task next = new Task();
        whenDone(() -> {
            try {
                Task inner = continuation.then(getResult());
                if (inner == null) {
                    next.setResult(null);
                } else {
                    inner.whenDone(() -> next.setResult(inner.getResult()),
                            () -> next.setException(inner.getException()));
                }
            } catch (Exception exception) {
                next.setException(exception);
            }
        }, () -> next.setException(getException()));
        return next;
    }

    private void whenDone(Runnable success, Runnable failed) {
        synchronized (this) {
            if (!complete) {
                onSuccess.add(success);
                if (failed != null) {
                    onFailure.add(failed);
                }
                return;
            }
        }
        Runnable action = isSuccessful() ? success : failed;
        if (action != null) {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }

    private void end(Object value, Exception exception) {
        List<Runnable> actions;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            failure = exception;
            actions = new ArrayList<>(exception == null ? onSuccess : onFailure);
            onSuccess.clear();
            onFailure.clear();
        }
        for (Runnable action : actions) {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }
}
