package app.model;

import android.os.Bundle;

import app.identifiers.Identifiers;

import com.cydario.data.database.entities.ChannelEntity;

/**
 * seek takes seconds and returns a boolean. getIdentifiers supplies the pair that
 * PlaybackManager.unloadMatching compares with equals.
 */
public interface Episode {

  boolean seek(double seconds);

  void pause();

  Bundle playMetadata();

  boolean isStalled();

  double getProgress();

  void play();

  boolean isLoaded();

  void togglePlayPause();

  double getDuration();

  void unload();

  ChannelEntity getChannel();

  String getChannelId();

  String getId();

  boolean isPlayingAd();

  boolean isPlaying();

  void markAsPlayed();

  Identifiers getIdentifiers();

  boolean isReady();

  String getName();

  String getDescription();

  String getImage();

  String getChannelName();

  String getChannelImage();
}
