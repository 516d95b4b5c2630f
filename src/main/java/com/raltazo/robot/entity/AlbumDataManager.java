/*
 * Keeps one process-wide album playback state, created on first request. The state combines a play
 * status response, a demand template and a media list. Setting a response runs make_music_title,
 * which finds the response's uuid in the media list. It then copies that entry's title, URL and
 * uuid into the template's data entry at index 1. isPlaying reads the same response.
 */
package com.raltazo.robot.entity;

import android.content.Context;
import android.text.TextUtils;

import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.robot.bzcomponent.entity.MediaList;

import java.io.Serializable;
import java.util.List;

public class AlbumDataManager {
    private Context mContext;
    private static AlbumDataManager mInstance;
    private AlbumPlayStatus mAlbumPlayStatus;

    private AlbumDataManager() {
    }

    public static AlbumDataManager getInstance() {
        if (mInstance == null) {
            synchronized (AlbumDataManager.class) {
                // The second check inside the lock means a thread that waited for the lock does
                // not create a second instance.
                if (mInstance == null) {
                    mInstance = new AlbumDataManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Never returns null: the first call creates the state, and later calls return that same
     * object.
     */
    public AlbumPlayStatus getAlbumData() {
        if (mAlbumPlayStatus == null) {
            mAlbumPlayStatus = new AlbumPlayStatus();
        }
        return mAlbumPlayStatus;
    }


    public void init(Context context) {
        this.mContext = context;
    }


    /**
     * A static nested class, so serializing it does not need the outer manager to be
     * serializable.
     */
    public static class AlbumPlayStatus implements Serializable {

        /**
         * These fields are package-private, so code in this package can assign them directly; only
         * set_albumResponse runs make_music_title afterwards.
         */
        AlbumResponse albumResponse;
        String album_title;
        DemandTemplate demandTemplate;
        /**
         * Set this list and the template before the response, because make_music_title runs only
         * from set_albumResponse and changes nothing while either is null.
         */
        List<MediaList.DataBean> dataBeanList;
        String albumurl;

        public List<MediaList.DataBean> getMediaList() {
            return dataBeanList;
        }

        public void setMediaList(List<MediaList.DataBean> dataBeanList) {
            this.dataBeanList = dataBeanList;
        }

        public AlbumResponse get_albumResponse() {
            return albumResponse;
        }

        /**
         * Each new response at once rewrites the template's track from the media list. A null
         * response leaves the template unchanged.
         */
        public void set_albumResponse(AlbumResponse albumResponse) {
            this.albumResponse = albumResponse;
            make_music_title();
        }

        public String get_album_title() {
            return album_title;
        }

        public void set_album_title(String album_title) {
            this.album_title = album_title;
        }


        public DemandTemplate get_demandTemplate() {
            return demandTemplate;
        }

        public void set_demandTemplate(DemandTemplate demandTemplate) {
            this.demandTemplate = demandTemplate;
        }

        /**
         * True only when the response, its content and the status are all non-null and the status
         * equals "start" exactly. A null at any level gives false, and the comparison is
         * case-sensitive.
         */
        public boolean isPlaying() {
            return albumResponse != null && albumResponse.get_content() != null && albumResponse.get_content().get_rbt_play_status()!=null&& albumResponse.get_content().get_rbt_play_status().equals("start");
        }

        public String getalbumurl() {
            return albumurl;
        }

        public void set_albumurl(String albumurl) {
            this.albumurl = albumurl;
        }

        /**
         * Scans the list in order for the first entry whose uuid equals the response uuid.
         * Example: for list uuids [a, b, c] and response uuid b, index 1 matches. Its title,
         * media_url and uuid then go into the object of template data entry 1. A template used
         * here needs non-null content, at least two data entries and an object at index 1. An
         * empty list, empty uuid or no match changes nothing.
         */
        public void make_music_title() {
            LogUtils.debug("kestrel make_music_title");
            if (dataBeanList != null && dataBeanList.size() != 0) {
                if (albumResponse != null && albumResponse.get_content() != null && albumResponse.get_content().get_uuid() != null && !TextUtils.isEmpty(albumResponse.get_content().get_uuid())) {
                    LogUtils.debug("kestrel albumResponse.get_content().get_uuid():" + albumResponse.get_content().get_uuid());
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        if (dataBeanList.get(i).getUuid() != null && dataBeanList.get(i).getUuid().equals(albumResponse.get_content().get_uuid())) {
                            if (demandTemplate != null) {
                                LogUtils.debug("kestrel dataBeanList.get(i).getTitle():" + dataBeanList.get(i).getTitle());
                                DemandTemplate.ContentBean.DataBean.ObjectBean object = demandTemplate.getContent().getData().get(1).getObject();
                                object.setTitle(dataBeanList.get(i).getTitle());
                                object.setMedia_url(dataBeanList.get(i).getMedia_url());
                                object.setMedia_uuid(dataBeanList.get(i).getUuid());
                            }
                            // The method returns on the first match even when no template is set,
                            // so later entries with the same uuid are never used.
                            return;
                        }
                    }
                }
            }
        }

        /**
         * AlbumResponse is an inner class, so each instance is tied to an enclosing
         * AlbumPlayStatus and is created through one. Serializing it also writes that outer
         * object. Content relates to AlbumResponse the same way.
         */
        public class AlbumResponse implements Serializable {
            private String action;
            private Content content;

            public String get_action() {
                return action;
            }

            public void set_action(String action) {
                this.action = action;
            }

            public Content get_content() {
                return content;
            }

            public void set_content(Content content) {
                this.content = content;
            }

            private int error;

            public class Content implements Serializable {
                private String rbt_play_status;
                private String uuid;
                private int volume;
                private int play_total;

                public int get_play_total() {
                    return play_total;
                }

                public void set_play_total(int play_total) {
                    this.play_total = play_total;
                }


                /**
                 * isPlaying compares this value with "start"; any other value counts as not
                 * playing.
                 */
                public String get_rbt_play_status() {
                    return rbt_play_status;
                }

                public void set_rbt_play_status(String rbt_play_status) {
                    this.rbt_play_status = rbt_play_status;
                }

                public String get_uuid() {
                    return uuid;
                }

                public void set_uuid(String uuid) {
                    this.uuid = uuid;
                }

                public int get_volume() {
                    return volume;
                }

                public void set_volume(int volume) {
                    this.volume = volume;
                }
            }
        }
    }
}
