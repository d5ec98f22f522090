// Stand-in for the task library's static helpers: run a callable into a task, or a task that has
// its result already.
package j.e.a.b.c;

import j.e.a.b.m.Task;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class a {
    private a() {
    }

    /** Runs {@code callable} on {@code executor}; the task ends with its result or its failure. */
    public static Task c(Executor executor, final Callable<?> callable) {
        final Task task = new Task();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception exception) {
                task.setException(exception);
            }
        });
        return task;
    }

    /** A task that has already succeeded with {@code result}. */
    public static Task m(Object result) {
        Task task = new Task();
        task.setResult(result);
        return task;
    }
}
