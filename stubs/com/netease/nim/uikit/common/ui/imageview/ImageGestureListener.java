// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit.common.ui.imageview.ImageGestureListener): gestures on a zoomable picture.
package com.netease.nim.uikit.common.ui.imageview;

public interface ImageGestureListener {
    void onImageGestureSingleTapConfirmed();

    void onImageGestureLongPress();

    void onImageGestureFlingDown();
}
