/*
 * Checks the MIME type MediaFormat gives for each type code, its third constructor argument, with
 * every other argument held fixed.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class MediaFormatTest
{
    private static String mimeType(int type)
    {
        return new MediaFormat(0, 1, type, 0, true, false, 0, 0).getMimeType();
    }

    @Test
    void typeCodesOneToFourHaveMimeTypes()
    {
        assertEquals("audio/midi", mimeType(1));
        assertEquals("audio/x-wav", mimeType(2));
        assertEquals("audio/mpeg", mimeType(3));
        assertEquals("audio/ogg", mimeType(4));
    }

    @Test
    void typeCodesOutsideOneToFourHaveNone()
    {
        // Codes 0 and 5 sit just outside both ends of the mapped range, so both give null.
        assertNull(mimeType(0));
        assertNull(mimeType(5));
    }
}
