/**
 * The program's link to its host.
 */
final class Host
{
    /**
     * Whether the host lets a track that plays once (count 1) resume after a stop.
     */
    static boolean resumeAllowed = true;

    static int clamp(int value, int min, int max)
    {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * The game clock in ms: the shared total that root timers read.
     */
    static int getTime()
    {
        return (int)PlayTimer.getTotal();
    }

    static boolean canResume()
    {
        return resumeAllowed;
    }
}
