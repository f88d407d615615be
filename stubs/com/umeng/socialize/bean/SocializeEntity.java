/*
 * Stand-in for UMeng's social SDK (a share and sign-in service, not served): the entity a share or
 * delete result names; the stand-in hands none on.
 */
package com.umeng.socialize.bean;

public class SocializeEntity {
}
