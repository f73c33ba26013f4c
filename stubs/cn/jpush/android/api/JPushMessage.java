/*
 * Stand-in for JPush (cn.jpush): the result of a tag, alias or mobile number operation. The app
 * starts no such operation, so none is ever made here.
 */
package cn.jpush.android.api;

public class JPushMessage {
}
