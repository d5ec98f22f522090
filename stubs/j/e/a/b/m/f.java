// Stand-in for the task library's success listener: told the result of a task that succeeded.
package j.e.a.b.m;

/**
 * Success listener of a {@link Task}; called on the main thread.
 */
public interface f {
    void b(Object result);
}
