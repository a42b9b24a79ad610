// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit.session.viewholder.MsgViewHolderPicture): a picture message,
// shown as the picture (its file, which both ends of a chat share in one process) at most 120dp on its longer side.
package com.netease.nim.uikit.session.viewholder;

import android.graphics.BitmapFactory;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;

public class MsgViewHolderPicture extends MsgViewHolderBase {
    private ImageView picture;

    public MsgViewHolderPicture(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        // Returns 0 rather than a layout resource as the UIKit's holder does; this stub builds its
        // ImageView in code in inflateContentView instead.
        return 0;
    }

    @Override
    protected void inflateContentView() {
        picture = new ImageView(context);
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        contentContainer.addView(picture);
    }

    @Override
    protected void bindContentView() {
        ImageAttachment attachment = (ImageAttachment) message.getAttachment();
        int max = (int) (120 * context.getResources().getDisplayMetrics().density);
        int w = attachment.getWidth(), h = attachment.getHeight();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) picture.getLayoutParams();
        lp.width = w <= 0 || h <= 0 ? max : w >= h ? max : max * w / h;
        lp.height = w <= 0 || h <= 0 ? max : h >= w ? max : max * h / w;
        picture.setLayoutParams(lp);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = Math.max(1, Math.max(w, h) / max);
        picture.setImageBitmap(attachment.getPath() == null ? null : BitmapFactory.decodeFile(attachment.getPath(), options));
    }
}
