/*
 * Singleton that gets the robot's access token. requestToken sends a refresh request on a new
 * thread and blocks the caller until a latch opens. On failure it falls back to verifyRobot, which
 * asks for a fresh token with the serial number. The result is always read back from the
 * token_robot preference.
 */
package app.robot;

import com.raltazo.intell.commonlib.manager.retrofit.RetrofitClient;
import com.raltazo.intell.commonlib.manager.retrofit.RxTransformer;
import com.raltazo.intell.commonlib.utils.ContextUtils;
import com.raltazo.intell.commonlib.utils.Md5Utils;
import com.raltazo.intell.commonlib.utils.PreferenceUtils;

import java.util.concurrent.CountDownLatch;

import rx.schedulers.Schedulers;

/**
 * 远程请求token
 **/

public class TokenEngine {
    private static final String TAG = "TokenEngine";

    private static final String NBF_CLAIM = "nbf";
    private static final String EXP_CLAIM = "exp";
    private static final long CLOCK_SKEW_SECONDS = 60L;

    private String token;

    private TokenEngine() {
    }

    private static class InstanceHolder {
        /**
         * With the holder idiom, the JVM creates the instance lazily and thread-safely on the
         * first getInstance call.
         */
        private static final TokenEngine INSTANCE = new TokenEngine();
    }

    public static TokenEngine getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public String requestToken(String password) {
        final CountDownLatch latch = new CountDownLatch(1);
        RetrofitClient retrofitClient = RetrofitClient.getInstance(ContextUtils.getContext(),
                ProjectConfig.BASE_URL);
        RobotService robotService = retrofitClient.create(RobotService.class);
        // The argument is sent as the token query parameter of the PUT request.
        robotService.putToken(password).compose(RxTransformer.<Token>transformer()).subscribeOn(Schedulers.newThread()).subscribe(new TokenBaseSubscriber(this, latch));
        try {
            // Waits until TokenBaseSubscriber or TokenLatchSubscriber counts down; if interrupted,
            // it prints the trace and returns whatever is stored.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // If both requests fail, this returns the token stored earlier, or an empty string if none
        // was ever saved.
        return (String) PreferenceUtils.get("token_robot", "");
    }

    // 以序列号及其小写形式的MD5作为密码申请新token
    public void verifyRobot(final CountDownLatch latch) {
        // The serial number must not be null; for example, serial AB12 is lowercased to ab12
        // before hashing.
        String md5pass = Md5Utils.md5(new String(ProjectConfig.getRobotInfo().getSerialNo()).toLowerCase().toString());
        RetrofitClient retrofitClient = RetrofitClient.getInstance(ContextUtils.getContext(),
                ProjectConfig.BASE_URL);
        RobotService robotService = retrofitClient.create(RobotService.class);
        robotService.postToken(ProjectConfig.getRobotInfo().getSerialNo(), md5pass).subscribeOn(Schedulers.immediate()).subscribe(new TokenLatchSubscriber(this, latch));
    }

    interface TokenCallback {
        void onToken(String token);
    }
}
