// Stand-in for the Chartboost SDK (not served by any registry): its internal video player (what app.ads.banner.VideoPlayerController wraps), under the package the copied SDK sources in src/main/java/app/ads/banner name it in (app.ads.banner); only the members they call. There is no playback engine: it keeps the prepared file, surface size and play state; the position does not advance.
package app.ads.banner;

import java.io.RandomAccessFile;

/** The SDK's video player: holds the prepared file and its expected length and tracks play/pause/stop. */
public class VideoPlayer {
    private RandomAccessFile file;
    private long expectedFileSize;
    private int surfaceWidth;
    private int surfaceHeight;
    private boolean comingFromBackground;
    private boolean playing;
    private float playbackPosition;

    /** Drops the prepared file and stops. */
    public void release() {
        playing = false;
        playbackPosition = 0f;
        file = null;
        expectedFileSize = 0L;
    }

    public void setSurfaceSize(int w, int h) {
        surfaceWidth = w;
        surfaceHeight = h;
    }

    /** Keeps the already opened file and the size it will have when fully written; playback starts from the beginning. */
    public void prepare(RandomAccessFile accessFile, long expectedFileSize) {
        this.file = accessFile;
        this.expectedFileSize = expectedFileSize;
        playing = false;
        playbackPosition = 0f;
    }

    public void setBackground(boolean isComingFromBackground) {
        comingFromBackground = isComingFromBackground;
    }

    /** The position kept by the player (no engine here, so it stays where play/stop left it). */
    public float getPlaybackPosition() {
        return playbackPosition;
    }

    /** Plays only once a file is prepared. */
    public void play() {
        playing = file != null;
    }

    public void pause() {
        playing = false;
    }

    /** Stops and rewinds to the start. */
    public void stop() {
        playing = false;
        playbackPosition = 0f;
    }

    public boolean isPlaying() {
        return playing;
    }
}
