// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.util.thread;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/** Runs a task at once on its own thread; other threads queue it for runAllTasks. */
public abstract class BlockableEventLoop {

    private final Thread thread = Thread.currentThread();
    private final Queue<Runnable> pending = new ConcurrentLinkedQueue<>();

    public void execute(Runnable task) {
        if (Thread.currentThread() == thread) task.run();
        else pending.add(task);
    }

    public void runAllTasks() {
        Runnable task;
        while ((task = pending.poll()) != null) task.run();
    }
}
