/**
 * The program's player: drives one output of the device's media player for the current track.
 */
final class TrackPlayer extends PlayerBase
{
    private MediaOutput output;

    protected void onUpdate()
    {
        // A track without a MIME type gets no output, so it cannot play.
        String mimeType = (track == null) ? null : track.getMimeType();
        if (mimeType != null)
            output = new MediaOutput(mimeType);
    }

    protected void onReset()
    {
        if (output == null)
            return;
        output.close();
        output = null;
    }

    protected Object getOutput()
    {
        return output;
    }

    protected boolean startOutput(int level)
    {
        if (output == null)
            return false;
        output.setLevel(level);
        output.start();
        return output.isPlaying();
    }

    protected void onVolume(int level)
    {
        if (output != null)
            output.setLevel(level);
    }

    protected void onStop()
    {
        if (output != null)
            output.stop();
    }

    protected boolean isOutputReady()
    {
        return (output != null) && output.isPlaying();
    }
}
