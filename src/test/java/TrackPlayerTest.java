/*
 * Drives TrackPlayer through play, seek, stop, resume, finish and track changes, then inspects the
 * MediaOutput it made, whose level, closed flag and isPlaying show what the player sent it. Each
 * test builds its own player with playerFor.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TrackPlayerTest
{
    /**
     * This is passed as MediaFormat's fourth argument, and getTimeLeft reports it while the track
     * is loaded and unfinished, and 0 after finish or clearing.
     */
    private static final int OFFSET = 7;

    /**
     * count, type and enabled become the second, third and fifth MediaFormat arguments, and the
     * rest stay fixed.
     */
    private static TrackPlayer playerFor(int count, int type, boolean enabled)
    {
        TrackPlayer player = new TrackPlayer();
        player.setTrack(new MediaFormat(0, count, type, OFFSET, enabled, false, 0, 0));
        return player;
    }

    private static MediaOutput output(TrackPlayer player)
    {
        return (MediaOutput)player.getOutput();
    }

    @Test
    void playsTrackThroughItsOutput()
    {
        TrackPlayer player = playerFor(-1, 2, true);

        assertTrue(player.play(0, 80));
        assertEquals("audio/x-wav", output(player).mimeType);
        assertTrue(output(player).isPlaying());
        assertEquals(80, output(player).level);
        assertEquals(80, player.getLevel());
        assertTrue(player.canPlay(false));
        assertEquals(OFFSET, player.getTimeLeft());
    }

    @Test
    void trackWithUnknownTypeDoesNotPlay()
    {
        // Type 9 lies outside the codes 1 to 4 that have MIME types, so no output is created and
        // play returns false.
        TrackPlayer player = playerFor(-1, 9, true);

        assertFalse(player.play(0, 80));
        assertNull(player.getOutput());
    }

    @Test
    void seekAppliesNewValueClampedToOneToHundred()
    {
        TrackPlayer player = playerFor(-1, 1, true);
        player.play(0, 50);

        // getLevel keeps the raw 150 while the output gets the clamped 100, and -5 likewise
        // reaches it as 1.
        player.seek(150);
        assertEquals(100, output(player).level);
        assertEquals(150, player.getLevel());
        player.seek(-5);
        assertEquals(1, output(player).level);
    }

    @Test
    void seekRepeatingPendingValueAppliesNoVolume()
    {
        TrackPlayer player = playerFor(-1, 1, true);
        // play hands its level to the output unclamped; a volume applied now would clamp it.
        player.play(0, 150);

        player.seek(150);
        assertEquals(150, output(player).level);
    }

    @Test
    void seekFromIdleNeedsRestart()
    {
        TrackPlayer player = playerFor(-1, 1, true);
        assertFalse(player.needsRestart());

        // A seek before any play only records the level and flags that a play is needed to apply
        // it.
        player.seek(20);
        assertTrue(player.needsRestart());
        player.play(0, 20);
        assertFalse(player.needsRestart());
    }

    @Test
    void stoppedTrackResumesAtItsLevel()
    {
        TrackPlayer player = playerFor(-1, 1, true);
        player.play(0, 40);

        // stop(false) stops the output but keeps it open, so the track stays resumable with its
        // time left unchanged.
        player.stop(false);
        assertFalse(output(player).isPlaying());
        assertTrue(player.canPlay(false));
        assertEquals(OFFSET, player.getTimeLeft());

        player.resume();
        assertTrue(output(player).isPlaying());
        assertEquals(40, output(player).level);
    }

    @Test
    void levelSetWhileStoppedIsPlayedOnResume()
    {
        TrackPlayer player = playerFor(-1, 1, true);
        player.play(0, 40);
        player.stop(false);

        player.seek(30);
        player.resume();
        assertEquals(30, output(player).level);
        assertEquals(30, player.getLevel());
    }

    @Test
    void trackWithCountZeroOrDisabledIsNotResumable()
    {
        for (TrackPlayer player : new TrackPlayer[] { playerFor(0, 1, true), playerFor(-1, 1, false) })
        {
            // A count of 0 or a disabled track makes canPlay false after a stop, and resume leaves
            // the output silent.
            player.play(0, 40);
            player.stop(false);
            assertFalse(player.canPlay(false));

            player.resume();
            assertFalse(output(player).isPlaying());
        }
    }

    @Test
    void trackPlayingOnceResumesOnlyWhenHostAllows()
    {
        TrackPlayer player = playerFor(1, 1, true);
        player.play(0, 40);
        player.stop(false);
        try
        {
            // A track with count 1 resumes only while Host.resumeAllowed is true, and the finally
            // block restores it because the field is static and shared by every test.
            Host.resumeAllowed = false;
            player.resume();
            assertFalse(output(player).isPlaying());

            Host.resumeAllowed = true;
            player.resume();
            assertTrue(output(player).isPlaying());
        }
        finally
        {
            Host.resumeAllowed = true;
        }
    }

    @Test
    void stopWithRestoreClosesOutput()
    {
        TrackPlayer player = playerFor(-1, 1, true);
        player.play(0, 40);
        MediaOutput output = output(player);

        // stop(true) closes and drops the output, as onReset does, and the later play is expected
        // to open a new one.
        player.stop(true);
        assertTrue(output.closed);
        assertNull(player.getOutput());

        // Playing again opens a fresh output.
        assertTrue(player.play(0, 40));
        assertTrue(output(player).isPlaying());
    }

    @Test
    void finishStopsOutputAndLeavesNoTime()
    {
        TrackPlayer player = playerFor(-1, 1, true);
        player.play(0, 40);
        MediaOutput output = output(player);

        // finish stops the output without closing or replacing it, and leaves no time left and no
        // replay.
        player.finish();
        assertFalse(output.isPlaying());
        assertSame(output, player.getOutput());
        assertEquals(0, player.getTimeLeft());
        assertFalse(player.canPlay(false));
    }

    @Test
    void clearingTrackClosesOutputAndLeavesNoTime()
    {
        TrackPlayer player = playerFor(-1, 1, true);
        player.play(0, 40);
        MediaOutput output = output(player);

        // Clearing the track closes the output and leaves play with nothing to start, so it
        // returns false.
        player.setTrack(null);
        assertTrue(output.closed);
        assertEquals(0, player.getTimeLeft());
        assertFalse(player.play(0, 40));
    }
}
