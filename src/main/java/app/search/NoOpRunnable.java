/*
 * A shared Runnable whose run does nothing, for places where a task is required.
 */
package app.search;

public final class NoOpRunnable implements Runnable
{
    public static final NoOpRunnable instance = new NoOpRunnable();

    @Override
    public final void run()
    {

    }
}
