/*
 * Requests the standard time from the clock endpoint and passes the parsed ClockResponse, or the
 * error, to the caller's callback through ClockSubscriber.
 */
package app.robot;

import com.raltazo.intell.commonlib.manager.retrofit.RetrofitClient;
import com.raltazo.intell.commonlib.manager.retrofit.RxSchedulers;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.intell.commonlib.utils.ContextUtils;

/**
 * 同步时间
 **/
public class ClockFetcher {
    public static final String BASE_URL = "http://api.example/";

    public static void fetchClock( final HttpUtils.ResponseCallback<ClockResponse> callback) {
        // The base URL comes from the robot.clock_url system property and falls back to BASE_URL
        // when the property is unset.
        RetrofitClient retrofitClient = RetrofitClient.getInstance(ContextUtils.getContext(),
                                                                   System.getProperty("robot.clock_url", BASE_URL));
        RobotService robotService = retrofitClient.create(RobotService.class);
        robotService.getClock().compose(RxSchedulers.io_main())
                    .subscribe(new ClockSubscriber(callback));
    }


}
