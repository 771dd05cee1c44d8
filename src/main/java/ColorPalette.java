/**
 * Four packed integer color values kept in one shared static table.
 */
final class ColorPalette
{
    static final int[] colors =
    {
        0x00B6D4FF, 0x00FF9999, 0x00D4FF8B, 0x00FFA0F5
    };
}
