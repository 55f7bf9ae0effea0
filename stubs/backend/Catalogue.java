// Stand-in for the app's backend, for development and tests: the catalogue of made-up categories,
// shows and episodes read from stubs/backend/data.json, and the JSON shapes in which the app's
// model classes (ChannelEntity, CydarioEntity, the list modules) read them.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

final class Catalogue {

    /** Host under which the server serves its own images, media and feeds. */
    static final String FILES = "/cdn.podcasts.example/";

    static final class Category {
        String id, name, color;
    }

    static final class Show {
        String id, slug, name, ownerName, description, color, homepage, feedUrl;
        boolean hidden;
        List<String> categories = new ArrayList<>();
        List<Episode> episodes = new ArrayList<>();

        Episode latest() {
            return episodes.stream().max(Comparator.comparing(e -> e.publishingDate)).orElse(null);
        }
    }

    static final class Episode {
        String id, slug, name, description, publishingDate;
        double duration;
        int season, episode;
        Show show;
        List<JsonObject> chapters = new ArrayList<>();
        List<JsonObject> markers = new ArrayList<>();
        List<JsonObject> ads = new ArrayList<>();
    }

    final Map<String, Category> categories = new LinkedHashMap<>();
    final Map<String, Show> shows = new LinkedHashMap<>();
    final Map<String, Episode> episodes = new LinkedHashMap<>();

    Catalogue(Path dataFile) throws Exception {
        JsonObject data = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement c : data.getAsJsonArray("categories")) {
            Category category = new Category();
            category.id = str(c, "id");
            category.name = str(c, "name");
            category.color = str(c, "color");
            categories.put(category.id, category);
        }
        for (JsonElement s : data.getAsJsonArray("shows")) {
            JsonObject o = s.getAsJsonObject();
            Show show = new Show();
            show.id = str(o, "id");
            show.slug = str(o, "slug");
            show.name = str(o, "name");
            show.ownerName = str(o, "ownerName");
            show.description = str(o, "description");
            show.color = str(o, "color");
            show.homepage = str(o, "homepage");
            show.hidden = o.has("hidden") && o.get("hidden").getAsBoolean();
            o.getAsJsonArray("categories").forEach(c -> show.categories.add(c.getAsString()));
            for (JsonElement e : o.getAsJsonArray("episodes")) {
                JsonObject eo = e.getAsJsonObject();
                Episode episode = new Episode();
                episode.id = str(eo, "id");
                episode.slug = str(eo, "slug");
                episode.name = str(eo, "name");
                episode.description = str(eo, "description");
                episode.publishingDate = str(eo, "publishingDate");
                episode.duration = eo.get("duration").getAsDouble();
                episode.season = eo.get("season").getAsInt();
                episode.episode = eo.get("episode").getAsInt();
                eo.getAsJsonArray("chapters").forEach(c -> episode.chapters.add(c.getAsJsonObject()));
                eo.getAsJsonArray("markers").forEach(m -> episode.markers.add(m.getAsJsonObject()));
                if (eo.has("ads")) {
                    eo.getAsJsonArray("ads").forEach(a -> episode.ads.add(a.getAsJsonObject()));
                }
                add(show, episode);
            }
            shows.put(show.id, show);
        }
    }

    private void add(Show show, Episode episode) {
        episode.show = show;
        show.episodes.add(episode);
        episodes.put(episode.id, episode);
    }

    static String str(JsonElement o, String name) {
        JsonElement v = o.getAsJsonObject().get(name);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    /** Shows that lists, search and discovery offer: all but the feed-only ones not yet imported. */
    List<Show> visibleShows() {
        return shows.values().stream().filter(s -> !s.hidden).collect(Collectors.toList());
    }

    Show show(String idOrSlug) {
        if (idOrSlug == null) {
            return null;
        }
        Show show = shows.get(idOrSlug);
        return show != null ? show : shows.values().stream().filter(s -> idOrSlug.equals(s.slug)).findFirst().orElse(null);
    }

    Episode episode(String idOrSlug) {
        if (idOrSlug == null) {
            return null;
        }
        Episode episode = episodes.get(idOrSlug);
        return episode != null ? episode : episodes.values().stream().filter(e -> idOrSlug.equals(e.slug)).findFirst().orElse(null);
    }

    List<Episode> latestEpisodes(List<Show> from) {
        return from.stream().flatMap(s -> s.episodes.stream())
                .sorted(Comparator.comparing((Episode e) -> e.publishingDate).reversed()).collect(Collectors.toList());
    }

    /** Shows and episodes whose title or description holds every word of the query. */
    List<Show> searchShows(String query) {
        return visibleShows().stream().filter(s -> matches(query, s.name, s.description, s.ownerName)).collect(Collectors.toList());
    }

    List<Episode> searchEpisodes(String query) {
        return latestEpisodes(visibleShows()).stream().filter(e -> matches(query, e.name, e.description)).collect(Collectors.toList());
    }

    private static boolean matches(String query, String... texts) {
        String haystack = String.join(" ", texts).toLowerCase(Locale.ROOT);
        String[] words = query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        for (String word : words) {
            if (!haystack.contains(word)) {
                return false;
            }
        }
        return words.length > 0 && !words[0].isEmpty();
    }

    // ---- URLs of the files the server itself serves ----

    static String imageUrl(String base, String key, int size) {
        return base + FILES + "images/" + key + ".png?size=" + size;
    }

    static String mediaUrl(String base, Episode episode, String extension) {
        return base + FILES + "media/" + episode.id + "." + extension;
    }

    String feedUrl(String base, Show show) {
        return show.feedUrl != null ? show.feedUrl : base + FILES + "feeds/" + show.slug + ".rss";
    }

    /** Colour of an image key: a show's own colour, or that of the show an episode or marker is in. */
    String colorOf(String key) {
        Show show = show(key);
        if (show == null) {
            Episode episode = episode(key.replaceAll("-m\\d+$", ""));
            show = episode != null ? episode.show : null;
        }
        return show != null && show.color != null ? show.color : "#888888";
    }

    // ---- JSON read by the app's models ----

    static JsonObject images(String base, String key) {
        JsonObject images = new JsonObject();
        images.addProperty("x150", imageUrl(base, key, 150));
        images.addProperty("x350", imageUrl(base, key, 350));
        images.addProperty("x500", imageUrl(base, key, 500));
        return images;
    }

    /** A ChannelEntity. */
    JsonObject channel(String base, Show show, Boolean notificationsOn) {
        JsonObject o = new JsonObject();
        o.addProperty("id", show.id);
        o.addProperty("name", show.name);
        o.addProperty("image", imageUrl(base, show.id, 500));
        o.add("images", images(base, show.id));
        o.addProperty("description", show.description);
        o.addProperty("subtitle", show.ownerName);
        o.addProperty("cydarioCount", show.episodes.size());
        JsonArray names = new JsonArray();
        show.categories.stream().map(categories::get).filter(c -> c != null).forEach(c -> names.add(c.name));
        o.add("categories", names);
        JsonArray rss = new JsonArray();
        rss.add(feedUrl(base, show));
        o.add("rssUrls", rss);
        o.addProperty("ownerName", show.ownerName);
        o.addProperty("url", show.slug);
        o.addProperty("hidden", false);
        Episode latest = show.latest();
        if (latest != null) {
            o.addProperty("latestEpisodePublishDate", latest.publishingDate);
            o.addProperty("latestEpisodeId", latest.id);
        }
        o.addProperty("hosted", show.feedUrl == null);
        o.addProperty("privateFeed", false);
        o.addProperty("homepage", show.homepage);
        if (notificationsOn != null) {
            o.addProperty("newEpisodeNotificationEnabled", notificationsOn);
        }
        return o;
    }

    /** A CydarioEntity (an episode), with its show as "channel". */
    JsonObject episode(String base, Episode e) {
        JsonObject o = new JsonObject();
        o.addProperty("id", e.id);
        o.addProperty("name", e.name);
        o.addProperty("cleanTitle", e.name);
        o.addProperty("description", e.description);
        o.addProperty("subtitle", e.description);
        o.addProperty("image", imageUrl(base, e.id, 500));
        o.add("images", images(base, e.id));
        o.addProperty("publishingDate", e.publishingDate);
        o.addProperty("duration", e.duration);
        o.addProperty("url", e.slug);
        o.addProperty("mediaUrl", mediaUrl(base, e, "mp3"));
        o.addProperty("channelId", e.show.id);
        o.add("channel", channel(base, e.show, null));
        o.addProperty("episodeType", "full");
        o.addProperty("explicit", false);
        o.addProperty("season", e.season);
        o.addProperty("episode", e.episode);
        o.addProperty("source", e.show.feedUrl == null ? "hosted" : "rss");
        return o;
    }

    JsonArray channels(String base, List<Show> list) {
        JsonArray a = new JsonArray();
        list.forEach(s -> a.add(channel(base, s, null)));
        return a;
    }

    JsonArray episodeList(String base, List<Episode> list) {
        JsonArray a = new JsonArray();
        list.forEach(e -> a.add(episode(base, e)));
        return a;
    }

    JsonArray categoryList() {
        JsonArray a = new JsonArray();
        for (Category c : categories.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("name", c.name);
            o.addProperty("color", c.color);
            a.add(o);
        }
        return a;
    }

    /** One list module as the app's com.cydario.app.modules classes read it. */
    static JsonObject module(String type, String contentType, String title, JsonArray children) {
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        if (contentType != null) {
            m.addProperty("contentType", contentType);
        }
        if (title != null) {
            JsonObject t = new JsonObject();
            t.addProperty("key", title.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "_"));
            t.addProperty("fallback", title);
            m.add("title", t);
        }
        m.addProperty("visibleNumberOfItems", Math.max(children.size(), 1));
        m.add("children", children);
        return m;
    }

    // ---- RSS ----

    /** The show's RSS 2.0 feed, with an enclosure per episode. */
    String rss(String base, Show show) {
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel>");
        x.append("<title>").append(xml(show.name)).append("</title><link>").append(xml(show.homepage)).append("</link>");
        x.append("<description>").append(xml(show.description)).append("</description><author>").append(xml(show.ownerName)).append("</author>");
        x.append("<category>").append(xml(String.join(",", show.categories))).append("</category>");
        for (Episode e : show.episodes) {
            x.append("<item><guid>").append(xml(e.id)).append("</guid><title>").append(xml(e.name)).append("</title>");
            x.append("<description>").append(xml(e.description)).append("</description><pubDate>").append(xml(e.publishingDate)).append("</pubDate>");
            x.append("<duration>").append((long) e.duration).append("</duration>");
            x.append("<enclosure url=\"").append(xml(mediaUrl(base, e, "mp3"))).append("\" type=\"audio/mpeg\"/></item>");
        }
        return x.append("</channel></rss>\n").toString();
    }

    private static String xml(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * The show a fetched feed describes: the catalogue show whose feed or home page it names
     * (a feed-only show becomes visible), or else a new show built from the feed's items.
     */
    Show importFeed(String base, String url, String feedXml) throws Exception {
        for (Show show : shows.values()) {
            if (url.equals(feedUrl(base, show)) || url.endsWith(FILES + "feeds/" + show.slug + ".rss")) {
                show.hidden = false;
                return show;
            }
        }
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Document doc = factory.newDocumentBuilder().parse(new InputSource(new StringReader(feedXml)));
        Element channel = (Element) doc.getElementsByTagName("channel").item(0);
        String link = text(channel, "link");
        Show byHome = shows.values().stream().filter(s -> s.homepage != null && s.homepage.equals(link)).findFirst().orElse(null);
        if (byHome != null) {
            byHome.hidden = false;
            return byHome;
        }
        Show show = new Show();
        show.id = "rss-" + Integer.toHexString(url.hashCode());
        show.slug = show.id;
        show.name = text(channel, "title");
        show.description = text(channel, "description");
        show.ownerName = text(channel, "author");
        show.homepage = link;
        show.feedUrl = url;
        show.color = "#" + String.format("%06X", url.hashCode() & 0xFFFFFF);
        NodeList items = channel.getElementsByTagName("item");
        for (int i = 0; i < items.getLength(); i++) {
            Element item = (Element) items.item(i);
            Episode episode = new Episode();
            episode.id = show.id + "-" + (i + 1);
            episode.slug = episode.id;
            episode.name = text(item, "title");
            episode.description = text(item, "description");
            episode.publishingDate = text(item, "pubDate");
            String duration = text(item, "duration");
            episode.duration = duration.isEmpty() ? 60 : Double.parseDouble(duration);
            episode.episode = i + 1;
            add(show, episode);
        }
        shows.put(show.id, show);
        return show;
    }

    private static String text(Element parent, String tag) {
        NodeList list = parent.getElementsByTagName(tag);
        return list.getLength() == 0 ? "" : list.item(0).getTextContent().trim();
    }
}
