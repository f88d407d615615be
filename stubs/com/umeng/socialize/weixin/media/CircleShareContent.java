/*
 * Stand-in for UMeng's social SDK (a share and sign-in service, not served): WeChat Moments' share
 * content.
 */
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

public class CircleShareContent extends BaseShareContent {
}
