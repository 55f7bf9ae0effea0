/*
 * Turns a JSON episode description into a Metadata object: any header JSON is first flattened into
 * a string map, then the "timeline" array is read item by item and each item is parsed into a
 * marker class chosen by its "type" field. Marker parsing goes through ServiceLocator.parseJson on
 * the item's string form. Items of unknown type are logged and dropped, so the resulting marker
 * list can be shorter than the timeline.
 */
package app.timeline

import com.cydario.playerapi.player.Metadata
import com.cydario.playerapi.player.timeline.AdvertisementMarker
import com.cydario.playerapi.player.timeline.BaseMarker
import com.cydario.playerapi.player.timeline.IntroMarker
import com.cydario.playerapi.player.timeline.MarkerType
import com.cydario.playerapi.player.timeline.SponsorshipMarker
import com.cydario.playerapi.player.timeline.TimelineMarker
import app.player.api.Request
import app.service.ServiceLocator
import app.cast.audio.JsonArrayWrapper
import app.cast.audio.JsonObjectWrapper
import timber.log.Timber

abstract class MetadataParser {
    companion object {
        @JvmStatic
        fun metadataFromJson(json: Request, mediaFile: String, headers: Request?): Metadata {
            val headersMap = mutableMapOf<String, String>()
            headers?.let { headersJson ->
                val headersObject = headersJson as JsonObjectWrapper
                // If reading the header keys throws, the error is only printed and the header map
                // stays empty, so parsing of the metadata still goes ahead.
                val keysIterator: Iterator<String>? = try {
                    headersObject.json.keys()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                keysIterator?.forEach {key ->
                    val value = headersObject.json.opt(key) as String
                    headersMap[key] = value
                }
            }
            return metadataFromJsonWithHeaders(json, mediaFile, headersMap)
        }

        @JvmStatic
        fun metadataFromJsonWithHeaders(json: Request, mediaFile: String, headers: Map<String, String>): Metadata {
            val jsonObject = (json as JsonObjectWrapper).json
            val duration = jsonObject.optDouble("duration")

            val timeline = json.getArray("timeline") as JsonArrayWrapper
            // Capacity is set to the timeline length as an upper bound, because unsupported items
            // are skipped and never added.
            val markers = ArrayList<BaseMarker>(timeline.length())
            for (i in 0 until timeline.length()) {
                val item = timeline.getObject(i)
                val itemJson = (item as JsonObjectWrapper).json
                val type = itemJson.optString("type")
                Timber.d("type= $type")
                // For example, an item with type equal to MarkerType.Image.value and "isDynamic"
                // true becomes an IntroMarker; without the flag, or with it false, it becomes a
                // plain TimelineMarker.
                val marker: BaseMarker? = when {
                    type == MarkerType.Image.value -> {
                        if (itemJson.optBoolean("isDynamic", false)) {
                            ServiceLocator.parseJson(IntroMarker::class.java, item.toString()) as IntroMarker
                        } else {
                            ServiceLocator.parseJson(TimelineMarker::class.java, item.toString()) as TimelineMarker
                        }
                    }
                    type == MarkerType.Link.value -> {
                        // Link and Video items share the same TimelineMarker parsing as
                        // non-dynamic images.
                        ServiceLocator.parseJson(TimelineMarker::class.java, item.toString())
                    }
                    type == MarkerType.Video.value -> {
                        ServiceLocator.parseJson(TimelineMarker::class.java, item.toString())
                    }
                    type == MarkerType.Sponsorships.value -> {
                        val sponsorshipsMarker = ServiceLocator.parseJson(SponsorshipMarker::class.java, item.toString()) as SponsorshipMarker
                        // Sponsorship and advertisement markers get setup() called right after
                        // parsing, before they are added to the list.
                        sponsorshipsMarker.setup()
                        sponsorshipsMarker
                    }
                    type == MarkerType.Advertisement.value -> {
                        val advertisementMarker =
                            ServiceLocator.parseJson(AdvertisementMarker::class.java, item.toString()) as AdvertisementMarker
                        advertisementMarker.setup()
                        advertisementMarker
                    }
                    else -> {
                        // An unknown type does not fail the whole parse; the item simply yields no
                        // marker.
                        Timber.d("### Unsupported type: $type ###")
                        null
                    }
                }
                if (marker != null) {
                    markers.add(marker)
                }
            }

            // Markers keep the order they had in the timeline array.
            return Metadata(mediaFile, duration, markers, headers)
        }
    }
}
