// Stand-in for JPush's cn.jpush.android.api.CmdMessage (a command result of the push SDK, which no
// registry serves).
package cn.jpush.android.api;

public class CmdMessage {
}
