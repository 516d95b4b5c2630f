/*
 * Wires the app's network layer at startup: readBaseUrl picks the backend URL from a system
 * property or a string resource, initialize passes a URL and the Context to RobotServiceFactory,
 * and registerServices puts one new instance of each repository and service into ServiceLocator,
 * keyed by its own class. Every method is static, and the class itself holds no state; everything
 * these methods set lives in RobotServiceFactory and ServiceLocator.
 */
package com.raltazo.robot.api;

import android.content.Context;

import com.raltazo.intell.commonlib.uikit.ServiceLocator;
import com.raltazo.robot.account.AccountService;
import com.raltazo.robot.ads.BannerRepository;
import com.raltazo.robot.ads.SplashRepository;
import com.raltazo.robot.aichat.AiMessageRepository;
import com.raltazo.robot.api.item.ItemRepository;
import com.raltazo.robot.api.item.VersionRepository;
import com.raltazo.robot.api.upload.FileUploadRepository;
import com.raltazo.robot.api.user.UserInfoRepository;
import com.raltazo.robot.auth.RobotServiceFactory;
import com.raltazo.robot.baby.BabyInfoRepository;
import com.raltazo.robot.baby.BabyMetricRepository;
import com.raltazo.robot.baby.BabyRecordRepository;
import com.raltazo.robot.babydevice.BabyDeviceRepository;
import com.raltazo.robot.login.LoginService;
import com.raltazo.robot.media2.AlbumRepository;
import com.raltazo.robot.media2.MediaRepository;
import com.raltazo.robot.profile.ProfileRepository;
import com.raltazo.robot.steam.SteamRepository;
import com.raltazo.robot.submit.Submitter;

import cn.alpha.intell.auldeybot.R;

public class RobotHelper {

    /** System property that overrides the base-URL setting for a run. */
    public static final String BASE_URL_PROPERTY = "robot.base_url";

    /**
     * Passes both arguments straight to RobotServiceFactory.setBaseUrl, and the URL is not checked
     * on this side.
     */
    public static void initialize(Context context, String baseUrl) {
        RobotServiceFactory.setBaseUrl(context, baseUrl);
    }

    /**
     * The backend's base URL: the system property robot.base_url when set, else the string
     * resource robot_base_url.
     */
    public static String readBaseUrl(Context context) {
        // The resource is read even when the property is set, because Java evaluates the default
        // argument before getProperty runs; e.g. after System.setProperty(BASE_URL_PROPERTY, url),
        // url is returned and the resource string is discarded.
        return System.getProperty(BASE_URL_PROPERTY, context.getString(R.string.robot_base_url));
    }

    /**
     * Registers every service that RobotServiceImpl, MediaServiceImpl and TokenUtils look up.
     */
    public static void registerServices() {
        // Each line constructs its instance at once, on the calling thread and in the order
        // written, and registers it under its own class.
        ServiceLocator.register(AccountService.class, new AccountService());
        ServiceLocator.register(AiMessageRepository.class, new AiMessageRepository());
        ServiceLocator.register(AlbumRepository.class, new AlbumRepository());
        ServiceLocator.register(BabyDeviceRepository.class, new BabyDeviceRepository());
        ServiceLocator.register(BabyInfoRepository.class, new BabyInfoRepository());
        ServiceLocator.register(BabyMetricRepository.class, new BabyMetricRepository());
        ServiceLocator.register(BabyRecordRepository.class, new BabyRecordRepository());
        // BannerRepository and SplashRepository have no fields, so these instances carry no state
        // from one fetch to the next.
        ServiceLocator.register(BannerRepository.class, new BannerRepository());
        ServiceLocator.register(FileUploadRepository.class, new FileUploadRepository());
        ServiceLocator.register(ItemRepository.class, new ItemRepository());
        ServiceLocator.register(LoginService.class, new LoginService());
        ServiceLocator.register(MediaRepository.class, new MediaRepository());
        ServiceLocator.register(ProfileRepository.class, new ProfileRepository());
        ServiceLocator.register(SplashRepository.class, new SplashRepository());
        ServiceLocator.register(SteamRepository.class, new SteamRepository());
        ServiceLocator.register(Submitter.class, new Submitter());
        ServiceLocator.register(UserInfoRepository.class, new UserInfoRepository());
        ServiceLocator.register(VersionRepository.class, new VersionRepository());
    }
}
