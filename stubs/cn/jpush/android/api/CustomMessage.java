/*
 * Stand-in for JPush (cn.jpush): a custom (in-app, pass-through) message.
 */
package cn.jpush.android.api;

public class CustomMessage {

    public String title;
    public String message;
    /**
     * The sender's extra data, JSON text.
     */
    public String extra;
}
