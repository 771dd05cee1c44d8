/**
 * Base for a track player that keeps its own state code and level and leaves the actual output to
 * the abstract hooks. play sets state 2 and starts output through playSafely, which turns any
 * exception into false. stop and finish return to state 0, except that stop ends in state 4 when
 * the track has a nonzero count, is enabled and the old state was neither 0 nor 3. State 4 is the
 * only state from which resume replays at the stored level. seek records a level and applies
 * volume unless the state is 4.
 */
abstract class PlayerBase
{
    private int pendingValue;
    private int level;
    private int state;
    private int durationMs;
    private int startTime;
    protected MediaFormat track;

    public final void setTrack(MediaFormat track)
    {
        if (this.track != null) onReset();
        this.track = track;
        onUpdate();
    }

    protected final void applyVolume(int value)
    {
        this.pendingValue = value;
        value = (value * 100) / 100;
        // pendingValue keeps the raw value, while the hook receives it passed through Host.clamp
        // with the bounds 1 and 100.
        value = Host.clamp(value, 1, 100);
        onVolume(value);
    }

    public final void stop(boolean restore)
    {
        if (track == null)
            return;

        int newState;

        if ((track.getCount() == 0) || (!track.isEnabled()) || (state == 3) || (state == 0))
            newState = 0;
        else
            newState = 4;

        // finish must see the old state, because it skips onStop in state 4. Only after that is
        // the computed state written.
        finish();
        state = newState;

        if (restore)
            onReset();
    }

    public final void resume()
    {
        if ((state != 4) || (track == null))
            return;

        // A track with a count of exactly 1 needs Host.canResume to agree before it replays.
        if (track.getCount() == 1)
            if (!Host.canResume())
                return;

        play(0, level);
    }

    public final void seek(int value)
    {
        // A repeated value applies no volume, and a value of 0 moves the state to 0 without
        // calling onStop.
        if (pendingValue == value)
        {
            level = value;
            state = ((value == 0) ? 0 : 2);
            return;
        }

        // In state 4 the value is only recorded for resume to play at, and no volume is applied.
        if (state == 4)
        {
            pendingValue = value;
            level = value;
        }
        else
        {
            state = 2;
            applyVolume(value);
            level = value;
        }
    }

    final boolean needsRestart()
    {
        if (state != 0 && state != 4 && state != 3)
            return !isOutputReady();
        else
            return false;
    }

    public final boolean play(int duration, int level)
    {
        this.level = level;

        // With no output, setTrack on the same track runs onReset and then onUpdate to rebuild it
        // before playback starts.
        if (getOutput() == null)
            setTrack(track);

        state = 2;
        pendingValue = level;

        boolean result = playSafely(pendingValue);

        this.startTime = Host.getTime();
        this.durationMs = duration;

        return result;
    }

    private boolean playSafely(int level)
    {
        try
        {
            return startOutput(level);
        }
        catch (Exception ex)
        {
            return false;
        }
    }

    public final boolean canPlay(boolean unused)
    {
        // True in state 4, in any nonzero state with an enabled track, or whenever the output
        // exists and reports ready.
        return ((track != null) && ((state == 4) || ((state != 0) && track.isEnabled()) || ((getOutput() != null) && (isOutputReady()))));
    }

    public final void finish()
    {
        if (state == 0)
            return;

        if (state == 4)
        {
            state = 0;
            return;
        }

        state = 0;

        // The state is already 0 here, so an exception from onStop is discarded and cannot leave
        // the player half-stopped.
        try
        {
            this.pendingValue = 0;
            onStop();
        }
        catch (Exception ex)
        {

        }
    }

    public final int getTimeLeft()
    {
        if ((state == 0) || (track == null))
            return 0;

        if (state == 3)
        {
            int now = Host.getTime();

            if (now > (this.startTime + (this.durationMs >> 1)))
                return 0;
        }

        return track.getOffset();
    }

    protected abstract void onVolume(int level);
    protected abstract boolean isOutputReady();
    protected abstract void onStop();
    protected abstract Object getOutput();
    protected abstract boolean startOutput(int level);
    protected abstract void onReset();
    protected abstract void onUpdate();

    public final MediaFormat getTrack()
    {
        return track;
    }

    public final int getLevel()
    {
        return level;
    }
}
