/*
 * Stand-in for JPush (cn.jpush): the result of an SDK command. The app sends no command, so none
 * is ever made here.
 */
package cn.jpush.android.api;

public class CmdMessage {
}
