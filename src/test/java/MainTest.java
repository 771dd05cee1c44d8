/*
 * Runs Main.main with a screen size and checks the one line it prints, built from the stored size,
 * the orientation flag, the track's MIME type and whether play succeeded.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class MainTest
{
    private static String start(String... args)
    {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is captured in memory, and the finally block puts the real stream back even if
        // main throws.
        System.setOut(new PrintStream(printed, true));
        try
        {
            Main.main(args);
        }
        finally
        {
            System.setOut(out);
        }
        return printed.toString().trim();
    }

    @Test
    void startPrintsWhatItSetGoing()
    {
        assertEquals("360x640 portrait, audio/midi playing", start("360", "640"));
        assertEquals("640x360 landscape, audio/midi playing", start("640", "360"));
    }
}
