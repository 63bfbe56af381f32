/* Stand-in for the sign-in SDK's WeChat sign-in result (not served here): the app reads none of its members. */
package com.xiang.yun.common.base.beans.wx;

public class WxUserLoginResult {
}
