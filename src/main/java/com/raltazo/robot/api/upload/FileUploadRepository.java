/*
 * Uploads a file in two requests chained with flatMap. The first asks the backend for a signed
 * UploadPolicy for the purpose. The second posts the policy fields and the file as a multipart
 * form to the host the policy names. Only the final UploadState, or the first error from either
 * step, reaches the callback.
 */
package com.raltazo.robot.api.upload;

import com.raltazo.intell.commonlib.manager.retrofit.RxSchedulers;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.api.CallbackSubscriber;
import com.raltazo.robot.auth.RobotServiceFactory;
import com.raltazo.robot.bzcomponent.entity.UploadPolicy;
import com.raltazo.robot.bzcomponent.entity.UploadState;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.functions.Func1;

/**
 * Direct upload: the backend signs an upload form for the purpose (e.g. "babyAvatar:12"), then the
 * file is posted with that form to the host it names.
 */
public class FileUploadRepository {

    public void upload(String purpose, final File file, HttpUtils.ResponseCallback<UploadState> callback) {
        // The post cannot start before the policy arrives; if the policy request fails, the error
        // goes to the callback and no file is sent.
        RobotServiceFactory.getAuthService().getUploadPolicy(purpose)
                .flatMap(new Func1<UploadPolicy, Observable<UploadState>>() {
                    @Override
                    public Observable<UploadState> call(UploadPolicy p) {
                        // Each policy field goes unchanged as a text part. The file name is sent
                        // both as a text part and as the name of the file part. The file is
                        // labelled image/jpeg whatever its real type.
                        return RobotServiceFactory.getAuthService(false).uploadMultipart(p.getHost(), text(p.getKey()),
                                text(p.getPolicy()), text(p.getOSSAccessKeyId()), text(p.getSuccess_action_status()),
                                text(p.getCallback()), text(p.getSignature()), text(file.getName()),
                                MultipartBody.Part.createFormData("file", file.getName(),
                                        RequestBody.create(MediaType.parse("image/jpeg"), file)));
                    }
                })
                .compose(RxSchedulers.<UploadState>io_main())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    /**
     * Wraps one form value as a text/plain body.
     */
    static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
