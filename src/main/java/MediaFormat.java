/**
 * Immutable description of one media entry: index, count, container type code, offset, enabled
 * flag, length and frame count are set once by the constructor and read through getters.
 * getMimeType maps type codes 1 through 4 to a MIME string and returns null for any other code, so
 * callers must handle an unrecognised container. PlayerBase reads count, the enabled flag and the
 * offset to decide its state changes and the time it reports.
 */
class MediaFormat
{
    final int index;
    final int count;
    /**
     * Container type code, mapped to a MIME type by {@link #getMimeType()}.
     */
    final int type;
    final boolean enabled;
    final int length;
    final int offset;
    final int frames;

    public int getIndex()
    {
        return this.index;
    }

    public int getCount()
    {
        return count;
    }

    public int getOffset()
    {
        return this.offset;
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }

    public int getFrames()
    {
        return frames;
    }

    public int getLength()
    {
        return this.length;
    }

    public String getMimeType()
    {
        switch (type)
        {
        case 1: return "audio/midi";
        case 2: return "audio/x-wav";
        case 3: return "audio/mpeg";
        case 4: return "audio/ogg";
        default: return null;
        }
    }

    MediaFormat(int index, int count, int type, int offset, boolean enabled, boolean unused, int length, int frames)
    {
        this.index = index;
        this.count = count;
        this.type = type;
        this.enabled = enabled;
        this.offset = offset;
        this.length = length;
        this.frames = frames;
    }
}
