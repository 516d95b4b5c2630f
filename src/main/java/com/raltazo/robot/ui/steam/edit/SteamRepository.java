/*
 * Holds the catalog of steams parsed from the steam.json asset and serves entries by type, name or
 * file name. The single instance is created on the first getInstance call through a holder class,
 * which reads and parses the asset once. Each type getter filters the shared list and fills in
 * resource ids on the same SteamRaw objects on every call, so callers share those instances.
 * getByName relies on these getters to gather its candidates.
 */
package com.raltazo.robot.ui.steam.edit;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.utils.AssetUtils;
import com.raltazo.intell.commonlib.utils.ContextHolder;
import com.raltazo.intell.commonlib.utils.JsonUtils;
import com.raltazo.robot.entity.SteamRaw;
import com.raltazo.robot.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SteamRepository {

    public HashMap<Integer, List<SteamRaw>> steamMap = new HashMap<>();

    /**
     * Parsed catalog; each method that reads it checks for null first and then gives an empty
     * result.
     */
    List<SteamRaw> steamList;

    private SteamRepository() {
        String json = AssetUtils.readAssetText(ContextHolder.getContext(), "steam.json");
        steamList = JsonUtils.fromJson3(json, new SteamListTypeToken(SteamRepository.this));
    }

    private static class InstanceHolder {
        /**
         * JVM class initialization runs this once, on first access from getInstance, without
         * explicit locking.
         */
        public static final SteamRepository INSTANCE=new SteamRepository();
    }

    public static SteamRepository getInstance(){
        return InstanceHolder.INSTANCE;
    }

    /**
     * Searches music, face, action and sound entries in that order and returns the first whose
     * name equals the argument, or null if none does. Building the candidate list also refreshes
     * every entry's resource ids.
     */
    public SteamRaw getByName(String name) {

        List<SteamRaw> temp = new ArrayList<>();
        temp.addAll(getMusicList());
        temp.addAll(getFaceList());
        temp.addAll(getActionList());
        temp.addAll(getSoundList());

        for (SteamRaw item : temp) {
            if (item.getName().equals(name)) {
                return item;
            }
        }
        return null;
    }

    public SteamRaw getByFilename(String filename) {
        if (steamList != null) {
            for (SteamRaw item : steamList) {
                // Calls equals on the argument, so an entry with a null file name simply does not
                // match. Unlike the type getters, this returns entries without refreshing their
                // resource ids.
                if (filename.equals(item.getFilename())) {
                    return item;
                }
            }
        }
        return null;
    }

    public List<SteamRaw> getMusicList() {
        List<SteamRaw> list = new ArrayList<>();
        if (steamList != null) {
            for (SteamRaw item : steamList) {
                if (item.getType().equals("music")) {
                    // Music entries are reset to unselected on every call, and because the objects
                    // are shared this clears the selection everywhere.
                    item.setSelected(false);
                    // Both ids are looked up by the entry's name through ResourceUtils.
                    item.setResouceid(ResourceUtils.getRawId(ContextHolder.getContext(),item.getName()));
                    item.setImgResouceid(ResourceUtils.getDrawableId(ContextHolder.getContext(), item.getName()));
                    list.add(item);
                }
            }
        }
        return list;
    }

    public final static String TYPE_ACTION = "action";
    public final static String TYPE_FACE = "face";
    public final static String TYPE_SOUND = "sound";
    public final static String TYPE_MUSIC = "music";

    public List<SteamRaw> getListByType(int type) {
        // Returns null when no list is stored for the type.
        return steamMap.get(type);
    }


    public List<SteamRaw> getActionList() {
        List<SteamRaw> list = new ArrayList<>();
        if (steamList != null) {
            for (SteamRaw item : steamList) {
                if (item.getType().equals(TYPE_ACTION)) {
                    item.setResouceid(ResourceUtils.getRawId(ContextHolder.getContext(),item.getName()));
                    item.setImgResouceid(ResourceUtils.getDrawableId(ContextHolder.getContext(), item.getName()));
                    // Each type sets its own card background; music entries get none.
                    item.setBgImgResouce(R.drawable.bg_card_orign);
                    list.add(item);
                }
            }
        }
        return list;
    }

    public List<SteamRaw> getFaceList() {
        List<SteamRaw> list = new ArrayList<>();
        if (steamList != null) {
            for (SteamRaw item : steamList) {
                if (item.getType().equals(TYPE_FACE)) {
                    item.setResouceid(ResourceUtils.getRawId(ContextHolder.getContext(),item.getName()));
                    item.setImgResouceid(ResourceUtils.getDrawableId(ContextHolder.getContext(), item.getName()));
                    item.setBgImgResouce(R.drawable.bg_card_bule);
                    list.add(item);
                }
            }
        }
        return list;
    }

    public List<SteamRaw> getSoundList() {
        List<SteamRaw> list = new ArrayList<>();
        if (steamList != null) {
            for (SteamRaw item : steamList) {
                if (item.getType().equals(TYPE_SOUND)) {
                    item.setResouceid(ResourceUtils.getRawId(ContextHolder.getContext(),item.getName()));
                    item.setImgResouceid(ResourceUtils.getDrawableId(ContextHolder.getContext(), item.getName()));
                    item.setBgImgResouce(R.drawable.bg_card_green);
                    list.add(item);
                }
            }
        }
        return list;
    }
}
