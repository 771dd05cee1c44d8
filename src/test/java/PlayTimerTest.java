/*
 * Exercises PlayTimer as these tests use it: pause() sets a timer counting, start() holds it,
 * update() refreshes what getElapsed reports, and reset() zeroes it. A timer made with a null
 * parent counts on its own, and one made with a parent copies the parent's elapsed time.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PlayTimerTest
{
    @Test
    void rootTimerCountsOnUpdateUntilHeld() throws InterruptedException
    {
        PlayTimer timer = new PlayTimer(null);
        timer.pause();
        Thread.sleep(30);
        // Elapsed time moves only when update runs, so it is called after each sleep.
        timer.update();
        assertTrue(timer.getElapsed() > 0);

        timer.start();
        int held = timer.getElapsed();
        Thread.sleep(100);
        timer.update();
        assertEquals(held, timer.getElapsed());

        // Counting again leaves out the time it was held.
        timer.pause();
        assertTrue(timer.getElapsed() >= held && timer.getElapsed() < held + 100);
    }

    @Test
    void holdingAgainOrBeforeCountingAddsNoTime() throws InterruptedException
    {
        PlayTimer timer = new PlayTimer(null);
        timer.pause();
        timer.start();
        Thread.sleep(100);
        // A second start while already held must not extend the hold, so the total stays under the
        // 100 ms slept.
        timer.start();
        timer.pause();
        assertTrue(timer.getElapsed() < 100);

        // A timer held before it ever counted starts counting from zero.
        PlayTimer fresh = new PlayTimer(null);
        fresh.start();
        fresh.pause();
        assertTrue(fresh.getElapsed() < 50);
    }

    @Test
    void childFollowsParentOnlyWhenParentUpdates() throws InterruptedException
    {
        PlayTimer parent = new PlayTimer(null);
        parent.pause();
        PlayTimer child = new PlayTimer(parent);
        child.pause();
        Thread.sleep(30);

        // Before the parent updates, the child still reads the parent's value of 0 even though 30
        // ms have passed.
        child.update();
        assertEquals(0, child.getElapsed());

        parent.update();
        child.update();
        assertTrue(child.getElapsed() > 0);
        assertEquals(parent.getElapsed(), child.getElapsed());
    }

    @Test
    void resetZeroesAndStopsCounting() throws InterruptedException
    {
        PlayTimer timer = new PlayTimer(null);
        timer.pause();
        Thread.sleep(30);
        timer.update();
        timer.reset();
        Thread.sleep(30);
        timer.update();
        assertEquals(0, timer.getElapsed());
    }
}
