// Stand-in for ijkplayer's IjkMediaPlayer: only the members the jiecaovideoplayer 4.8.3 bytecode references.
package tv.danmaku.ijk.media.player;

import android.view.Surface;

import java.util.Map;

/**
 * No decoder or renderer is available, so nothing is played: prepareAsync() reports prepared,
 * start() reports completion at once (unless looping), and seekTo() reports the seek done.
 */
public class IjkMediaPlayer implements IMediaPlayer {

    private String dataSource;
    private boolean looping;
    private boolean playing;
    private long position;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnSeekCompleteListener onSeekCompleteListener;

    public IjkMediaPlayer() {
    }

    public void setDataSource(String path, Map<String, String> headers) {
        dataSource = path;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setAudioStreamType(int streamType) {
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    public void setOption(int category, String name, long value) {
    }

    public void setSurface(Surface surface) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
    }

    public void setOnInfoListener(OnInfoListener listener) {
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    }

    /**
     * Reports prepared at once, inside this call; ijkplayer prepares in the background and calls
     * onPrepared later.
     */
    public void prepareAsync() {
        position = 0;
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(this);
        }
    }

    /**
     * Nothing plays here: unlike ijkplayer, which starts decoding, a non-looping start reports
     * completion at once, inside this call.
     */
    public void start() {
        playing = looping;
        if (!looping && onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long msec) {
        position = msec;
        if (onSeekCompleteListener != null) {
            onSeekCompleteListener.onSeekComplete(this);
        }
    }

    public long getCurrentPosition() {
        return position;
    }

    /**
     * Always 0 in this stub; ijkplayer returns the media's duration in milliseconds once prepared.
     */
    public long getDuration() {
        return 0;
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    public void reset() {
        dataSource = null;
        playing = false;
        position = 0;
    }

    public void release() {
        reset();
        onPreparedListener = null;
        onCompletionListener = null;
        onSeekCompleteListener = null;
    }
}
