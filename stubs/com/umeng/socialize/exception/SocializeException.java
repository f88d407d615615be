/*
 * Stand-in for UMeng's social SDK (a share and sign-in service, not served): the error a sign-in
 * reports.
 */
package com.umeng.socialize.exception;

public class SocializeException extends Exception {
}
