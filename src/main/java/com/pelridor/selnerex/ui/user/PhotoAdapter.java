package com.pelridor.selnerex.ui.user;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.pelridor.xchat_core.user.bean.UserPhoto;
import com.pelridor.xchat_core.utils.ImageLoadUtils;

import java.util.ArrayList;

/**
 * Makes one ImageView per photo when the pager asks for a page, loads its URL, and removes the
 * view when the pager drops the page. Each page's view is also its key object, so isViewFromObject
 * compares by identity. A tap on any page calls the single listener given to setListener.
 */
public class PhotoAdapter extends PagerAdapter {


    private final Context context;

    private final ArrayList<UserPhoto> photos;

    public PhotoAdapter(Context context, ArrayList<UserPhoto> photos) {
        this.context = context;
        this.photos = photos;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, but instantiateItem still indexes the list directly.
        return photos == null ? 0 : photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        UserPhoto photo = photos.get(position);
        ImageLoadUtils.loadImage(context, photo.getPhotoUrl(), imageView);
        container.addView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it may be set after pages exist, but
                // setListener must have been called before any tap.
                listener.onClick();
            }
        });
        return imageView;
    }

    private PhotoClickListener listener;

    public void setListener(PhotoClickListener listener) {
        this.listener = listener;
    }

    public interface PhotoClickListener {
        void onClick();
    }

}
