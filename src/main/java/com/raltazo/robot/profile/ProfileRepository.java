package com.raltazo.robot.profile;

import com.raltazo.intell.commonlib.manager.retrofit.RxSchedulers;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.auth.RobotServiceFactory;
import com.raltazo.robot.model.VoiceConfig;

/**
 * Loads a profile for one uid and module through the plain auth service.
 */
public class ProfileRepository {

    public void fetchProfile(String uid, String module, HttpUtils.ResponseCallback<VoiceConfig> callback) {
        RobotServiceFactory.getPlainAuthService()
                .submitQa(uid, module)
                .compose(RxSchedulers.io_main())
                .subscribe(new ProfileSubscriber(this, callback));
    }
}
