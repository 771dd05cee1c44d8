/**
 * Stand-in for the device's media player, a device these machines lack: one output for one MIME
 * type that keeps its level and whether it plays or is closed, and makes no sound.
 */
final class MediaOutput
{
    final String mimeType;
    int level;
    private boolean playing;
    boolean closed;

    MediaOutput(String mimeType)
    {
        this.mimeType = mimeType;
    }

    void setLevel(int level)
    {
        this.level = level;
    }

    void start()
    {
        playing = true;
    }

    void stop()
    {
        playing = false;
    }

    void close()
    {
        playing = false;
        closed = true;
    }

    boolean isPlaying()
    {
        return playing;
    }
}
