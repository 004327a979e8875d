package com.calrino.factory.net.netapi;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 用户登录，注册
 */
public interface AccountAPI {

    //新增员工（注册）
    @POST("user/employee/add")
    Call<String> addNewYgh(@Query("sessionId")String sessionId, @QueryMap Map<String,Object> data);
    //再次提交用户名
    @POST("user/employee/updateName")
    Call<String> addNewYghSetName(@Query("sessionId")String sessionId, @QueryMap Map<String,Object> data);

    //员工登录
    @POST("user/employee/login")
    Call<String> loginByStaff(@Query("sessionId")String sessionId, @QueryMap Map<String,Object> data);

    //短信登录
    @POST("user/v2/messageLogin")
    Call<String> loginByMsg(@QueryMap Map<String,Object> data);

    //验证微信第一次登录
    @POST("wXPageOAuth/validtefirstLogin")
    Call<String> checkWachat(@Query("code")String code);


    //设置支付宝
    @POST("user/v2/setAliPayNum")
    Call<String> bindAlipay(@Query("sessionId")String sessionId, @Query("alipayNum")String alipayNum);

    //判断是否设置支付宝
    @POST("user/judgeAlipay")
    Call<String> checkAlipayHas(@Query("sessionId")String sessionId);

    //是否有支付密码
    @POST("user/v2/hasPayPwd")
    Call<String> hasPayPed(@Query("sessionId")String sessionId);

    //修改密码
    @POST("user/v2/forgetPwd")
    Call<String> forgetPwd(@QueryMap Map<String,Object>data);

}
