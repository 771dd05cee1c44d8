/**
 * The screen size that ScreenLayoutTable.applyLayout stores.
 */
final class Layout
{
    static int width;
    static int height;
}
