/*
 * Prepares one episode for offline playback. The constructor works out a per-episode folder and
 * registers the remote files the episode refers to (entity and channel images, the audio, and
 * timeline marker images) as BatchFile entries. It rewrites those references to local paths, then
 * writes the rewritten episode as JSON into that folder. cacheImage names each file by an MD5 hash
 * of its URL and keeps batchFiles free of duplicates. isFullyCached combines the complete flag
 * with the size of batchFiles.
 */
package app.core.player.media.download;

import android.text.TextUtils;

import app.identifiers.Identifiers;
import app.service.ServiceLocator;
import app.storage.ImageUrls;
import app.download.DownloadRepository;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.playerapi.player.StitchedEpisode;
import com.cydario.playerapi.player.timeline.AdPart;
import com.cydario.playerapi.player.timeline.AdvertisementMarker;
import com.cydario.playerapi.player.timeline.BaseMarker;
import com.cydario.playerapi.player.timeline.MarkerType;
import com.cydario.playerapi.player.timeline.SponsorshipMarker;
import com.cydario.playerapi.player.timeline.TimelineMarker;
import app.util.AppUtils;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class EpisodeDownload {
   public final StitchedEpisode episode;
   public final DownloadRequest config;
   /**
    * Relative path made of two MD5 hex strings, show first and then episode, shared by jsonPath
    * and by every BatchFile destination.
    */
   public final String directory;
   /**
    * Files still to be fetched; cacheImage appends to this list and skips any entry equal to one
    * already listed.
    */
   public final ArrayList<BatchFile> batchFiles;
   public final DownloadRepository downloadObserver;
   public float progress;
   public Boolean complete;
   public final String jsonPath;

   public EpisodeDownload(DownloadRequest config, StitchedEpisode episode, DownloadRepository downloadObserver) throws IOException, NoSuchAlgorithmException {
      Intrinsics.checkNotNullParameter(config, "config");
      Intrinsics.checkNotNullParameter(episode, "episode");
      Intrinsics.checkNotNullParameter(downloadObserver, "downloadObserver");
      this.config = config;
      this.episode = episode;
      this.downloadObserver = downloadObserver;
      this.batchFiles = new ArrayList<>();
      Identifiers identifier = episode.getEntity().getIdentifiers();
      Intrinsics.checkNotNullExpressionValue(identifier, "episode.entity.identifiers");
      this.directory = AppUtils.md5Hex(identifier.showId) + "/" + AppUtils.md5Hex(episode.getEntity().getIdentifiers().episodeId);
      this.jsonPath = AppUtils.getInternalFolderPath() + "/" + this.directory + "/episode.json";
      CydarioEntity entity = episode.getEntity();
      Intrinsics.checkNotNullParameter(entity, "<set-?>");
      // The request's entity becomes the episode's entity object itself, so the image rewrites
      // below are also visible through config.
      config.entity = entity;
      BatchFile entityImage = this.cacheImage(entity.getImage(), false);
      if (entityImage != null) {
         // Rewritten paths have the form directory/fileName, relative to the internal folder,
         // whereas jsonPath is prefixed with getInternalFolderPath.
         entity.setImage(entityImage.destination + "/" + entityImage.fileName);
      }
      ChannelEntity channel = entity.getChannel();
      Intrinsics.checkNotNullExpressionValue(channel, "entity.channel");
      BatchFile channelImage = this.cacheImage(channel.getImage(), false);
      if (channelImage != null) {
         channel = entity.getChannel();
         Intrinsics.checkNotNullExpressionValue(channel, "entity.channel");
         channel.setImage(channelImage.destination + "/" + channelImage.fileName);
      }

      // Passing true skips the 500x500 resize that image URLs get and marks the entry as the audio
      // file.
      BatchFile audioFile = this.cacheImage(episode.getMetadata().getUrl(), true);
      if (audioFile != null) {
         episode.getMetadata().setUrl(audioFile.destination + "/" + audioFile.fileName);
      }
      Iterator markers = episode.getMetadata().getTimeline().iterator();

      TimelineMarker timelineMarker;
      while (markers.hasNext()) {
         BaseMarker marker = (BaseMarker)markers.next();
         String type = marker.getType();
         BatchFile markerImage;
         Iterator parts;
         AdvertisementMarker advertisementMarker;
         // Image, Link and Video markers are cast to TimelineMarker and Sponsorships markers to
         // SponsorshipMarker. Advertisement markers are cast to AdvertisementMarker, and each of
         // their parts has its own image. Markers of any other type are left untouched.
         if (!Intrinsics.areEqual(type, MarkerType.Image.getValue()) && !Intrinsics.areEqual(type, MarkerType.Link.getValue()) && !Intrinsics.areEqual(type, MarkerType.Video.getValue())) {
            SponsorshipMarker sponsorshipMarker;
            if (Intrinsics.areEqual(type, MarkerType.Sponsorships.getValue())) {
               sponsorshipMarker = (SponsorshipMarker)marker;

               markerImage = this.cacheImage(sponsorshipMarker.getPayload().getImage(), false);
               if (markerImage != null) {
                  sponsorshipMarker.getPayload().setImage(markerImage.destination + "/" + markerImage.fileName);
               }
            } else if (Intrinsics.areEqual(type, MarkerType.Advertisement.getValue())) {
               advertisementMarker = (AdvertisementMarker)marker;
               parts = advertisementMarker.getPayload().getParts().iterator();

               while(parts.hasNext()) {
                  AdPart part = (AdPart)parts.next();
                  markerImage = this.cacheImage(part.getPayload().getImage(), false);
                  if (markerImage != null) {
                     part.getPayload().setImage(markerImage.destination + "/" + markerImage.fileName);
                  }
               }
            }
         } else {
            timelineMarker = (TimelineMarker)marker;

            markerImage = this.cacheImage(timelineMarker.getPayload().getImage(), false);
            if (markerImage != null) {
               timelineMarker.getPayload().setImage(markerImage.destination + "/" + markerImage.fileName);
            }
         }
      }

      // Runs after every rewrite so the stored JSON points at local paths. The folder is created
      // before the file so that createNewFile has a parent, and writeText then replaces any
      // existing contents with UTF-8 text.
      File file = new File(this.jsonPath);
      String jsonStr = ServiceLocator.serialize(this.episode);
      AppUtils.createDestinationPath(this.directory);
      file.createNewFile();
      Intrinsics.checkNotNullExpressionValue(jsonStr, "jsonStr");
      kotlin.io.FilesKt.writeText(file, jsonStr, kotlin.text.Charsets.UTF_8);
   }

   /**
    * Returns the BatchFile for a URL, or null when the URL, after any resizing, is null or empty.
    * A URL that is already registered still yields its BatchFile but is not added twice.
    */
   public final BatchFile cacheImage(String url, boolean mainAudioFile) throws NoSuchAlgorithmException {
      if (!mainAudioFile) {
         url = ImageUrls.buildResizedUrl(url, 500, 500);
      }

      if (url != null && !TextUtils.isEmpty((CharSequence)url)) {
         MessageDigest digest = MessageDigest.getInstance("md5");
         byte[] urlBytes = url.getBytes(kotlin.text.Charsets.UTF_8);
         String message = "(this as java.lang.String).getBytes(charset)";
         Intrinsics.checkNotNullExpressionValue(urlBytes, message);
         byte[] hash = digest.digest(urlBytes);
         // The MD5 digest is 16 bytes long, so the file name is 32 uppercase hex characters.
         StringBuilder result = new StringBuilder(hash.length * 2);
         Intrinsics.checkNotNullExpressionValue(hash, "bytes");
         byte[] bytes = hash;
         int length = hash.length;

         // Hex-encode the digest to get the cached file name
         for(int i = 0; i < length; ++i) {
            byte b = bytes[i];
            String hexDigits = "0123456789ABCDEF";
            // Masking with 15 after the signed shift keeps negative bytes in range. For 0xAB,
            // stored as -85, -85 >> 4 is -6 and -6 & 15 is 10, giving 'A'; -85 & 15 is 11, giving
            // 'B'.
            result.append(hexDigits.charAt(b >> 4 & 15));
            result.append(hexDigits.charAt(b & 15));
         }

         String fileName = result.toString();
         Intrinsics.checkNotNullExpressionValue(fileName, "result.toString()");
         String destination = this.directory;
         BatchFile batchFile = new BatchFile(url, fileName, destination, mainAudioFile);
         if (!this.batchFiles.contains(batchFile)) {
            this.batchFiles.add(batchFile);
         }

         return batchFile;
      } else {
         return null;
      }
   }

   /**
    * True only when complete is Boolean.TRUE and no BatchFile remains listed; a null complete
    * counts as false.
    */
   public final boolean isFullyCached() {
      return Intrinsics.areEqual(this.complete, Boolean.TRUE) && this.batchFiles.size() == 0;
   }
}
