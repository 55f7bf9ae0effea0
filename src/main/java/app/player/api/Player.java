package app.player.api;

import java.util.Map;

public interface Player {

  long getPosition();

  double getProgress();

  void setPlaybackSpeed(float playbackSpeed);

  void destroy();

  double getDuration();

  long getBufferPosition();

  float getPlaybackSpeed();

  int getState();

  void pause();

  void play();

  /**
   * Takes seconds as a double, unlike the long returned by getPosition.
   */
  void seek(double seconds);

  boolean loadSource(String url, Map<String, String> headers);
}
