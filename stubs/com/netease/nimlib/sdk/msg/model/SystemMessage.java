// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.msg.model.SystemMessage): a system notice kept for the user.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class SystemMessage implements Serializable {
}
