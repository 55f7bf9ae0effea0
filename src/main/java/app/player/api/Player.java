package app.player.api;

import java.util.Map;

public interface Player {

  long getBufferedDuration();

  double getProgress();

  void setPlaybackSpeed(float playbackSpeed);

  void destroy();

  double getDuration();

  long getBufferPosition();

  float getPlaybackSpeed();

  int getBufferedPercentage();

  void pause();

  void play();

  /**
   * Takes seconds as a double, unlike the long returned by getBufferPosition.
   */
  void seek(double seconds);

  boolean loadSource(String url, Map<String, String> headers);
}
