/*
 * Pairs the submitQa service call with a ProfileSubscriber and composes it with io_main. The
 * VoiceConfig reply or the failure is reported only through the callback passed in.
 */
package com.raltazo.robot.profile;

import com.raltazo.intell.commonlib.manager.retrofit.RxSchedulers;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.auth.RobotServiceFactory;
import com.raltazo.robot.model.VoiceConfig;

/**
 * Submits one QA answer through the plain auth service.
 */
public class ProfileRepository {

    public void submitQa(String qaId, String answer, HttpUtils.ResponseCallback<VoiceConfig> callback) {
        RobotServiceFactory.getPlainAuthService()
                .submitQa(qaId, answer)
                .compose(RxSchedulers.io_main())
                .subscribe(new ProfileSubscriber(this, callback));
    }
}
