// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit.contact.ContactEventListener): clicks in contact lists.
package com.netease.nim.uikit.contact;

import android.content.Context;

public interface ContactEventListener {
    void onItemClick(Context context, String account);

    void onAvatarClick(Context context, String account);
}
