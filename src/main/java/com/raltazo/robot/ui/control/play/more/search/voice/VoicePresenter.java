/*
 * Carries out the voice screen's requests. searchTracks sends the keyword, page and count to the
 * Ximalaya open SDK's track search, and pushTrack asks RobotServiceImpl to start the player. Each
 * passes a callback holding this presenter, which reports back to its view.
 */
package com.raltazo.robot.ui.control.play.more.search.voice;

import com.raltazo.intell.commonlib.uikit.BasePresenter;
import com.raltazo.robot.api.RobotServiceImpl;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 声音搜索
 */
public class VoicePresenter extends BasePresenter<VoiceContract.View2> implements VoiceContract.Presenter {

    public VoicePresenter(VoiceContract.View2 view) {
        super(view);
    }

    @Override
    public void sendMessage(String robotId, String account) {

    }

    @Override
    public void sendMessageWithType(String robotId, String account, String action) {

    }

    @Override
    public void pushTrack(String babyGuid, String account, String title, String url) {
        // The first argument reaches startPlayer as the baby guid, which is what VoiceFragment
        // passes.
        RobotServiceImpl.getInstance().startPlayer(babyGuid,account, title, url, new PushStateCallback(this));
    }

    @Override
    public void searchTracks(String keyword, String pageNo, String pageCount) {
        Map<String, String> map = new HashMap<>();
        map.put("q", keyword);
        map.put("page", pageNo);
        map.put("count", pageCount);
        CommonRequest.getSearchedTracks(map, new TracksCallback(this));
    }

}
