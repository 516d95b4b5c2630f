/*
 * Retrofit API for robot tokens and the standard clock; each call returns an RxJava Observable.
 */
package app.robot;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The token calls send their values as query parameters, and the leading slash in /clock makes
 * Retrofit resolve it from the host root.
 */
public interface RobotService {
    /**
     * 请求token
     * @param serial_no  机器序列号
     * @param password  远程请求密码
     */
    @POST("r/token")
    Observable<Token> postToken(@Query("serial_no") String serial_no,
                                @Query("password") String password);

    /**
     * 重新请求新token
     */
    @PUT("r/token")
    Observable<Token> putToken(@Query("token") String token);

    /**
     * 获取标准时间
     */
    @GET("/clock")
    Observable<ClockResponse> getClock();

}
