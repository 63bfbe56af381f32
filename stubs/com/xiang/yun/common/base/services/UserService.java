/*
 * Stand-in for the sign-in SDK's user service (not served here): no sign-in can be had, so a sign-in by ad head ends in
 * the error listener; the second attribution time is kept.
 */
package com.xiang.yun.common.base.services;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;

public class UserService implements IUserService {

    public volatile long secondAttributionTime;

    @Override
    public void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        errorListener.onErrorResponse(new VolleyError("no sign-in service here"));
    }

    @Override
    public void saveUserSecondAttributionTime(long time) {
        secondAttributionTime = time;
    }
}
