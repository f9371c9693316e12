// Stand-in for ExoPlayer's ExoPlayerImpl as com.app.main.PlaylistItemCallback reads it: the available commands.
package playback;

import com.google.android.exoplayer2.Player;

public class PlayerEventFactory {
    public Player.Commands availableCommands = Player.Commands.EMPTY;
}
