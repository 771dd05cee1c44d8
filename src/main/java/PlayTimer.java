/*
 * Tracks elapsed time for a tree of timers against one process-wide clock. The static updateTotal
 * adds wall-clock deltas to totalElapsed, so every root timer reads that shared running total,
 * while a child timer reads its parent's last computed elapsed value. Each timer moves between
 * states 0, 1 and 2. pause and start switch between 1 and 2, and elapsed counts only the time
 * spent in state 1, refreshed only when update, pause or start runs.
 */
import java.util.Random;

final class PlayTimer
{
    /**
     * mark is when state 2 began, snapshot is the first pause from state 0, and accumulated is the
     * total time spent in state 2.
     */
    private long mark, snapshot, accumulated;
    private int elapsed;
    private PlayTimer parent;
    private int state = 0;
    private static Random random = new Random();
    private static long lastTime;
    private static int totalElapsed;

    PlayTimer(PlayTimer parent)
    {
        this.parent = parent;
    }

    final int getElapsed()
    {
        return elapsed;
    }

    static final long currentTime()
    {
        return System.currentTimeMillis();
    }

    static final void updateTotal()
    {
        long endTime = currentTime();
        long elapsed = endTime - lastTime;

        // Gaps longer than three seconds count as a single 60 ms step.
        if (elapsed > 3000)
            elapsed = 60;

        totalElapsed += elapsed;
        lastTime = endTime;
    }

    /**
     * Advances the shared clock before reading it, so repeated calls never return a stale total.
     */
    static final long getTotal()
    {
        updateTotal();
        return totalElapsed;
    }

    static final int nextRandom()
    {
        return random.nextInt();
    }

    final void pause()
    {
        long now = getCurrent();

        switch (state)
        {
            case 0: snapshot = now; break;
            // Leaving state 2 adds that interval to accumulated, which update then subtracts from
            // elapsed.
            case 2: accumulated += (now - mark); break;
        }

        state = 1;
        update();
    }

    final void start()
    {
        // Only a counting timer is held; moving the mark again would count held time as elapsed.
        if (state != 1)
            return;

        update();
        mark = getCurrent();
        state = 2;
    }

    final void reset()
    {
        this.mark = 0L;
        this.snapshot = 0L;
        this.accumulated = 0L;
        this.elapsed = 0;
        this.state = 0;
    }

    final void update()
    {
        // Example: pause at 100, start at 400, pause at 1000 (accumulated 600), then update at
        // 1200 gives elapsed 1200 - 100 - 600 = 500.
        long then = this.snapshot + this.accumulated;

        if (state == 1)
            this.elapsed = (int)(getCurrent() - then);
    }

    private final long getCurrent()
    {
        // A child never advances the shared clock itself, so it only moves forward when its parent
        // is updated.
        if (this.parent == null)
        {
            updateTotal();
            return totalElapsed;
        }
        else
            return this.parent.elapsed;
    }
}
