/*
 * Receives the reply to the serial-number token request, stores any token under token_robot, and
 * counts the latch down on a token or an error so that requestToken resumes.
 */
package app.robot;

import com.raltazo.intell.commonlib.utils.PreferenceUtils;

import java.util.concurrent.CountDownLatch;

import rx.Subscriber;

class TokenLatchSubscriber extends Subscriber<Token> {
    final CountDownLatch latch;
    final TokenEngine engine;

    TokenLatchSubscriber(TokenEngine engine, CountDownLatch latch) {
        this.engine = engine;
        this.latch = latch;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        latch.countDown();
    }

    @Override
    public void onNext(Token token) {
        PreferenceUtils.put("token_robot", token.getToken());
        latch.countDown();
    }
}
