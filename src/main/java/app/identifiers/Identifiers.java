package app.identifiers;

import java.util.Objects;

/**
 * Equality and hashCode both use episodeId and showId, so instances match only when both ids
 * match.
 */
public class Identifiers {
  public String episodeId;
  public String showId;
  /** The episode id again, under the names that other callers read it by. */
  public String cydarioId;
  public String id;
  /** The show id again, under the name that other callers read it by. */
  public String channelId;

  public Identifiers(String episodeId, String showId) {
    this.episodeId = episodeId;
    this.showId = showId;
    this.cydarioId = episodeId;
    this.id = episodeId;
    this.channelId = showId;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof Identifiers)) {
      return false;
    }

    Identifiers identifiers = (Identifiers) other;
    // This instance's ids must be non-null here, while the other's may be null.
    if (!episodeId.equals(identifiers.episodeId) || !showId.equals(identifiers.showId)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return Objects.hash(episodeId, showId);
  }
}
