/*
 * Carries out steam editor operations for its view. Create and update serialize the steam to JSON
 * and send it to the robot service, whose callbacks report the save result to the view. Push
 * gzip-compresses that JSON into a STEAM command and sends it to a device as a notification.
 */
package com.raltazo.robot.ui.steam.edit;

import com.raltazo.intell.commonlib.uikit.BasePresenter;
import com.raltazo.intell.commonlib.utils.GzipUtils;
import com.raltazo.intell.commonlib.utils.JsonUtils;
import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.robot.api.RobotServiceImpl;
import com.raltazo.robot.bzcomponent.entity.SteamCreate;
import com.raltazo.robot.entity.SteamTemplate;
import com.raltazo.robot.im.RobotCommand;
import com.raltazo.robot.im.notification.NotificationHelper;
import com.raltazo.robot.view.LoadingDialog;

public class SteamEditPresenter extends BasePresenter<SteamEditContract.SteamEditView2>
        implements SteamEditContract.SteamOperations {

    public SteamEditPresenter(SteamEditContract.SteamEditView2 View2) {
        super(View2);
    }

    @Override
    public void createSteam(String provider, SteamCreate steamCreate) {
        // Creating a steam goes through addSteam with the whole steam serialized as JSON.
        RobotServiceImpl.getInstance().addSteam(provider, JsonUtils.toJson(steamCreate),
                new CreateSteamCallback(SteamEditPresenter.this));
    }

    @Override
    public void updateSteam(String provider, String id, SteamCreate steamCreate) {
        // Uses UpdateSteamCallback, which reports to the view the same way the create path does.
        RobotServiceImpl.getInstance().updateSteam(provider, id, JsonUtils.toJson(steamCreate), new UpdateSteamCallback(SteamEditPresenter.this));
    }

    @Override
    public void pushSteam(String deviceid, SteamCreate steamCreate) {
        SteamTemplate template = new SteamTemplate();
        SteamTemplate.ContentBean content = new SteamTemplate.ContentBean();

        template.setAction(RobotCommand.STEAM.value);
        String contentJson = JsonUtils.toJson(steamCreate);
        // The steam travels compressed inside the template's content, while the log line keeps the
        // uncompressed JSON.
        String contentGZIP = GzipUtils.compress(contentJson);
        LogUtils.log("pusshSteam:" + contentJson);
        content.setSteam(contentGZIP);
        template.setContent(content);

        // Shown before sending; PushSteamCallback dismisses it on both success and error.
        LoadingDialog.show(context);
        NotificationHelper.getInstance().sendRequest(deviceid, template, new PushSteamCallback(SteamEditPresenter.this));
    }

}
