/*
 * Handles the reply to the token refresh. A token is saved under token_robot and the waiting latch
 * is released; an error logs its status code and falls back to a serial-number token request that
 * shares the same latch.
 */
package app.robot;

import android.util.Log;

import com.raltazo.intell.commonlib.manager.retrofit.BaseSubscriber;
import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.utils.PreferenceUtils;

import java.util.concurrent.CountDownLatch;

class TokenBaseSubscriber extends BaseSubscriber<Token> {
    final CountDownLatch latch;
    final TokenEngine engine;

    TokenBaseSubscriber(TokenEngine engine, CountDownLatch latch) {
        this.engine = engine;
        this.latch = latch;
    }

    @Override
    public void onNext(Token token) {
        PreferenceUtils.put("token_robot", token.getToken());
        latch.countDown();
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable e) {
        Log.e("TokenEngine", e.status_code+"");
        engine.verifyRobot(latch);
    }
}
