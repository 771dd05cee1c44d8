/*
 * Checks that applyLayout stores the screen size in Layout, sets layoutFlag001 (read by Main as
 * landscape) only when width exceeds height, and fills the packed long rectangles with the exact
 * values for that orientation. Every field is static, so each test calls applyLayout first and
 * does not depend on test order.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ScreenLayoutTableTest
{
    @Test
    void tallScreenGetsPortraitSet()
    {
        ScreenLayoutTable.applyLayout(360, 640);

        assertEquals(360, Layout.width);
        assertEquals(640, Layout.height);
        assertFalse(ScreenLayoutTable.layoutFlag001);
        // The worked values in the portrait branch's comments.
        assertEquals(0x0000_0000_0168_0180L, ScreenLayoutTable.layoutRect011);
        assertEquals(0x0078_0166_00EC_0017L, ScreenLayoutTable.layoutRect006);
        assertEquals(0x0051_00B1_00C6_006DL, ScreenLayoutTable.layoutRect010);
        assertEquals(0x0015_0051_013E_00DEL, ScreenLayoutTable.layoutRect002);
        assertEquals(0x00AB_0042_0013_000DL, ScreenLayoutTable.layoutRect001);
        assertEquals(0x0000_0000_0168_0035L, ScreenLayoutTable.layoutRect031);
        assertEquals(0x0000_0001_0168_001BL, ScreenLayoutTable.layoutRect091);
    }

    @Test
    void wideScreenGetsLandscapeSet()
    {
        ScreenLayoutTable.applyLayout(640, 360);

        assertEquals(640, Layout.width);
        assertEquals(360, Layout.height);
        assertTrue(ScreenLayoutTable.layoutFlag001);
        // The field names match the portrait test but the constants differ, so choosing the wrong
        // branch fails here.
        assertEquals(0x0000_0000_0180_0168L, ScreenLayoutTable.layoutRect011);
        assertEquals(0x0078_014E_0104_0017L, ScreenLayoutTable.layoutRect006);
        assertEquals(0x0000_0001_0180_001BL, ScreenLayoutTable.layoutRect091);
    }

    @Test
    void squareScreenReplacesLandscapeWithPortraitSet()
    {
        // Landscape is set first so that the portrait values checked below can only come from the
        // second call overwriting them, and equal sides fall to the portrait set.
        ScreenLayoutTable.applyLayout(640, 360);
        ScreenLayoutTable.applyLayout(500, 500);

        assertEquals(500, Layout.width);
        assertFalse(ScreenLayoutTable.layoutFlag001);
        assertEquals(0x0078_0166_00EC_0017L, ScreenLayoutTable.layoutRect006);
    }
}
