/**
 * The start: lays out the screen, sets the root clock counting and plays a looping MIDI track.
 */
final class Main
{
    public static void main(String[] args)
    {
        if (args.length < 2)
        {
            System.err.println("usage: java -cp target/classes Main <width> <height>");
            System.exit(1);
        }

        ScreenLayoutTable.applyLayout(Integer.parseInt(args[0]), Integer.parseInt(args[1]));

        // pause() from state 0 sets a timer counting.
        PlayTimer clock = new PlayTimer(null);
        clock.pause();

        TrackPlayer player = new TrackPlayer();
        player.setTrack(new MediaFormat(0, -1, 1, 0, true, false, 0, 0));
        boolean playing = player.play(0, 100);

        System.out.println(Layout.width + "x" + Layout.height
            + (ScreenLayoutTable.layoutFlag001 ? " landscape, " : " portrait, ")
            + player.getTrack().getMimeType() + (playing ? " playing" : " not playing"));
    }
}
