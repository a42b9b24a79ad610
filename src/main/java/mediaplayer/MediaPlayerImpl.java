/*
 * Adapts a platform MediaPlayer to the Player interface, forwarding each call unchanged to the
 * single instance created in the constructor. Each listener setter wraps the caller's listener in
 * the matching platform listener. That wrapper reports this adapter as the source rather than the
 * platform player, so callers never see the MediaPlayer itself. The platform's state order
 * applies: set a data source, call prepareAsync, wait for onPrepared, then call start; release
 * ends the instance's use.
 */
package mediaplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import java.io.IOException;
import java.util.Map;

public class MediaPlayerImpl implements MediaPlayerWrapper.Player
{
   /**
    * Final and never exposed, so the platform player lives exactly as long as this adapter and
    * cannot be replaced after release.
    */
   private final MediaPlayer mediaPlayer;

   public MediaPlayerImpl() {
      super();
      this.mediaPlayer = new MediaPlayer();
   }

   @Override
   public void setAudioStreamType(final int audioStreamType) {
      this.mediaPlayer.setAudioStreamType(audioStreamType);
   }

   @Override
   public void setSurface(final Surface surface) {
      this.mediaPlayer.setSurface(surface);
   }

   @Override
   public void setScreenOnWhilePlaying(final boolean screenOn) {
      this.mediaPlayer.setScreenOnWhilePlaying(screenOn);
   }

   @Override
   public int getVideoHeight() {
      return this.mediaPlayer.getVideoHeight();
   }

   @Override
   public void setLooping(final boolean looping) {
      this.mediaPlayer.setLooping(looping);
   }

   @Override
   public void setOnErrorListener(final MediaPlayerWrapper.OnErrorListener listener) {
      // A null listener clears the platform listener instead of being wrapped, since a wrapper
      // around null would fail when the callback fires.
      this.mediaPlayer.setOnErrorListener((listener == null) ? null : new MediaPlayer.OnErrorListener() {
         public boolean onError(final MediaPlayer mediaPlayer, final int what, final int extra) {
            // The listener's result is passed back unchanged; the platform treats false as an
            // unhandled error and then reports completion.
            return listener.onError(MediaPlayerImpl.this, what, extra);
         }
      });
   }

   @Override
   public void setOnPreparedListener(final MediaPlayerWrapper.OnPreparedListener listener) {
      this.mediaPlayer.setOnPreparedListener((listener == null) ? null : new MediaPlayer.OnPreparedListener() {
         public void onPrepared(final MediaPlayer mediaPlayer) {
            listener.onPrepared(MediaPlayerImpl.this);
         }
      });
   }

   @Override
   public int getCurrentPosition() {
      return this.mediaPlayer.getCurrentPosition();
   }

   @Override
   public int getDuration() {
      return this.mediaPlayer.getDuration();
   }

   @Override
   public void prepareAsync() throws IllegalStateException {
      // Returns at once, and the prepared listener fires later when the player is ready; calls
      // such as start are not valid before then.
      this.mediaPlayer.prepareAsync();
   }

   @Override
   public void setOnBufferingUpdateListener(final MediaPlayerWrapper.OnBufferingUpdateListener listener) {
      this.mediaPlayer.setOnBufferingUpdateListener((listener == null) ? null : new MediaPlayer.OnBufferingUpdateListener() {
         public void onBufferingUpdate(final MediaPlayer mediaPlayer, final int percent) {
            // The percent value is forwarded unchanged, so buffering progress arrives on the
            // platform's own scale.
            listener.onBufferingUpdate(MediaPlayerImpl.this, percent);
         }
      });
   }

   @Override
   public boolean isPlaying() {
      return this.mediaPlayer.isPlaying();
   }

   @Override
   public void setOnCompletionListener(final MediaPlayerWrapper.OnCompletionListener listener) {
      this.mediaPlayer.setOnCompletionListener((listener == null) ? null : new MediaPlayer.OnCompletionListener() {
         public void onCompletion(final MediaPlayer mediaPlayer) {
            listener.onCompletion(MediaPlayerImpl.this);
         }
      });
   }

   @Override
   public int getVideoWidth() {
      return this.mediaPlayer.getVideoWidth();
   }

   @Override
   public void setOnVideoSizeChangedListener(final MediaPlayerWrapper.OnVideoSizeChangedListener listener) {
      this.mediaPlayer.setOnVideoSizeChangedListener((listener == null) ? null : new MediaPlayer.OnVideoSizeChangedListener() {
         public void onVideoSizeChanged(final MediaPlayer mediaPlayer, final int width, final int height) {
            listener.onVideoSizeChanged(MediaPlayerImpl.this, width, height);
         }
      });
   }

   @Override
   public void setDataSource(final Context context, final Uri uri, final Map<String, String> map) throws IllegalStateException, IOException, IllegalArgumentException, SecurityException {
      // The headers map goes to the platform together with the Uri; setting a source is valid only
      // on a newly built or reset player.
      this.mediaPlayer.setDataSource(context, uri, map);
   }

   @Override
   public void release() {
      this.mediaPlayer.release();
   }

   @Override
   public void reset() {
      // Returns the player to its idle state so a new data source can be set, unlike release,
      // which ends the player for good.
      this.mediaPlayer.reset();
   }

   @Override
   public void seekTo(final int msec) throws IllegalStateException {
      this.mediaPlayer.seekTo(msec);
   }

   @Override
   public void start() {
      this.mediaPlayer.start();
   }
}
