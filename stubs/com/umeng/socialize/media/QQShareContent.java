/*
 * Stand-in for UMeng's social SDK (a share and sign-in service, not served): QQ's share content.
 */
package com.umeng.socialize.media;

public class QQShareContent extends BaseShareContent {
}
