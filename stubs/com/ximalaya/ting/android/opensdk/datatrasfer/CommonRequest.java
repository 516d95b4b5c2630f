// Stand-in for the Ximalaya open SDK (com.ximalaya.ting.android.opensdk), written from its callers
// in this app: the content service, answering from the small catalogue file beside this class
// (catalogue.json: albums with their tracks). It pages album tracks and searches tracks and albums
// by keyword; answers come on the main thread, as the SDK's do.
package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.album.SearchAlbumList;
import com.ximalaya.ting.android.opensdk.model.track.SearchTrackList;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

public class CommonRequest {
    /** Page size when the request names no count. */
    static final int DEFAULT_COUNT = 20;

    /** Keys: album_id, sort ("asc" or "desc"), page, count. */
    public static void getTracks(final Map<String, String> params, IDataCallBack<TrackList> callback) {
        answer(callback, new Callable<TrackList>() {
            @Override
            public TrackList call() throws Exception {
                long albumId = Long.parseLong(params.get("album_id"));
                for (Entry entry : readCatalogue()) {
                    if (entry.album.getId() == albumId) {
                        if ("desc".equals(params.get("sort"))) {
                            Collections.reverse(entry.tracks);
                        }
                        TrackList list = new TrackList();
                        list.setTracks(page(entry.tracks, params));
                        return list;
                    }
                }
                throw new NoSuchElementException("no album " + albumId);
            }
        });
    }

    /** Keys: q (keyword, in the track's or its album's title), page, count. */
    public static void getSearchedTracks(final Map<String, String> params, IDataCallBack<SearchTrackList> callback) {
        answer(callback, new Callable<SearchTrackList>() {
            @Override
            public SearchTrackList call() throws Exception {
                List<Track> found = new ArrayList<Track>();
                for (Entry entry : readCatalogue()) {
                    for (Track track : entry.tracks) {
                        if (matches(entry.album.getAlbumTitle(), params) || matches(track.getTrackTitle(), params)) {
                            found.add(track);
                        }
                    }
                }
                SearchTrackList list = new SearchTrackList();
                list.setTracks(page(found, params));
                return list;
            }
        });
    }

    /** Keys: q (keyword, in the album's title), page, count. */
    public static void getSearchedAlbums(final Map<String, String> params, IDataCallBack<SearchAlbumList> callback) {
        answer(callback, new Callable<SearchAlbumList>() {
            @Override
            public SearchAlbumList call() throws Exception {
                List<Album> found = new ArrayList<Album>();
                for (Entry entry : readCatalogue()) {
                    if (matches(entry.album.getAlbumTitle(), params)) {
                        found.add(entry.album);
                    }
                }
                SearchAlbumList list = new SearchAlbumList();
                list.setAlbums(page(found, params));
                return list;
            }
        });
    }

    private static <T> void answer(final IDataCallBack<T> callback, Callable<T> query) {
        Runnable delivery;
        try {
            // The query runs on the calling thread before answer returns, reading the catalogue
            // file included, and only the callback is posted to the main thread. The Ximalaya SDK
            // instead fetches over the network in the background.
            final T result = query.call();
            delivery = new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(result);
                }
            };
        } catch (Exception e) {
            // The stub picks these codes from the exception type: 400 for a bad number, 404 for an
            // unknown album, 500 for anything else. In the SDK, onError codes come from its
            // server.
            final int code = e instanceof NumberFormatException ? 400 : e instanceof NoSuchElementException ? 404 : 500;
            final String message = String.valueOf(e.getMessage());
            delivery = new Runnable() {
                @Override
                public void run() {
                    callback.onError(code, message);
                }
            };
        }
        new Handler(Looper.getMainLooper()).post(delivery);
    }

    private static boolean matches(String title, Map<String, String> params) {
        String q = params.get("q");
        return q == null || (title != null && title.toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT)));
    }

    /** Page numbers start at 1; a page past the end is empty. */
    private static <T> List<T> page(List<T> items, Map<String, String> params) {
        int page = params.get("page") == null ? 1 : Integer.parseInt(params.get("page"));
        int count = params.get("count") == null ? DEFAULT_COUNT : Integer.parseInt(params.get("count"));
        if (page < 1 || count < 1) {
            throw new NumberFormatException("page " + page + ", count " + count);
        }
        int from = Math.min((page - 1) * count, items.size());
        return new ArrayList<T>(items.subList(from, Math.min(from + count, items.size())));
    }

    /** Read afresh for every request, so each answer has objects of its own. */
    private static List<Entry> readCatalogue() throws Exception {
        Gson gson = new Gson();
        List<Entry> entries = new ArrayList<Entry>();
        try (Reader reader = new InputStreamReader(CommonRequest.class.getResourceAsStream("catalogue.json"), "UTF-8")) {
            JsonArray albums = JsonParser.parseReader(reader).getAsJsonArray();
            for (JsonElement element : albums) {
                JsonObject object = element.getAsJsonObject();
                Entry entry = new Entry();
                entry.album = gson.fromJson(object, Album.class);
                entry.tracks = new ArrayList<Track>(Arrays.asList(gson.fromJson(object.get("tracks"), Track[].class)));
                entry.album.setIncludeTrackCount(entry.tracks.size());
                entries.add(entry);
            }
        }
        return entries;
    }

    private static class Entry {
        Album album;
        List<Track> tracks;
    }
}
