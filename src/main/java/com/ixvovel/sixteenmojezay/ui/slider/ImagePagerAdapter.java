/*
 * Supplies the reader's pages to a ViewPager. Each page is an inflated layout whose ImageView
 * shows the asset named after the image number at that position, with ".jpg" appended. The number
 * list is sorted once in the constructor, so pages follow numeric order, and each bitmap is
 * decoded again whenever the pager instantiates its page.
 */
package com.ixvovel.sixteenmojezay.ui.slider;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvovel.sixteenmojezay.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

public class ImagePagerAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<Integer> images;
    private LayoutInflater inflater;

    public ImagePagerAdapter(Context context, ArrayList<Integer> images) {
        // Sorts the caller's own list numerically: [10, 2, 1] becomes [1, 2, 10], not the text
        // order 1, 10, 2.
        Collections.sort(images);
        this.context = context;
        this.images = images;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Returns null when the asset is missing or cannot be decoded, and the page then shows no
     * image.
     */
    private Bitmap loadBitmap(int imgNo) {
        AssetManager assets = context.getAssets();
        Bitmap bitmap = null;
        try {
            InputStream ims = assets.open(imgNo + ".jpg");
            bitmap = BitmapFactory.decodeStream(ims);
            ims.close();
            Log.e("ReadingActivity", "img url --- " + imgNo);
        } catch (Exception e) {
            Log.e("ReadingActivity", e.getLocalizedMessage());
            e.printStackTrace();
        }

        return bitmap;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        // Inflated without attaching, so the view is added explicitly below and returned as the
        // page's key object.
        View sliderLayout = inflater.inflate(R.layout.slidingimages_layout, view, false);

        assert sliderLayout != null;
        ImageView imageView = sliderLayout.findViewById(R.id.image);
        imageView.setImageBitmap(loadBitmap(images.get(position)));
        // mirrored to undo the pager's own mirroring for right-to-left paging
        imageView.setRotationY(180);

        view.addView(sliderLayout, 0);

        return sliderLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object is the page view itself, so a view matches only the object returned for
        // it.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        view.removeView((View) object);
    }
}
