/*
 * One shared instance loads a URL into an ImageView with Glide, either as it is, as a GIF, or as a
 * bitmap cut to a round shape. The bitmap loads go through RoundTarget, which draws the result
 * itself: a radius of 0 gives a circle and a positive radius gives rounded corners. The loads that
 * take a listener pass Glide's request events on to it.
 */
package com.raltazo.intell.commonlib.manager.image.main;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.raltazo.intell.commonlib.utils.DimenUtils;

import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;

/**
 * Loads images into ImageViews with Glide. A placeholder shows while loading and when the load
 * fails.
 */
public class ImageLoaderFactory {
    /**
     * Created once; the class holds no state, so one instance serves all callers.
     */
    private static final ImageLoaderFactory INSTANCE = new ImageLoaderFactory();

    public static ImageLoaderFactory getInstance() {
        return INSTANCE;
    }

    public void loadImage(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).into(view);
    }

    public void loadImage(ImageView view, String url, int placeholder) {
        loadImage(view, url, placeholder, null);
    }

    public void loadImage(ImageView view, String url, int placeholder, RequestListener<String, GlideDrawable> listener) {
        Glide.with(view.getContext()).load(url).placeholder(placeholder).error(placeholder).listener(listener).into(view);
    }

    public void loadGif(ImageView view, String uri, int placeholder) {
        Glide.with(view.getContext()).load(uri).asGif().placeholder(placeholder).error(placeholder).into(view);
    }

    public void loadCircleImage(ImageView view, String url) {
        // A radius of 0 makes RoundTarget draw a circle; centerCrop first fills the target size
        // before the cut.
        Glide.with(view.getContext()).load(url).asBitmap().centerCrop().into(new RoundTarget(view, 0));
    }

    public void loadCircleImage(ImageView view, int placeholder, String url) {
        Glide.with(view.getContext()).load(url).asBitmap().centerCrop().placeholder(placeholder).error(placeholder)
                .into(new RoundTarget(view, 0));
    }

    /**
     * Corners rounded by radiusDp.
     */
    public void loadRoundImage(ImageView view, int radiusDp, int placeholder, String url, RequestListener<String, Bitmap> listener) {
        // radiusDp goes through DimenUtils.dipToPx before it becomes RoundTarget's radius.
        Glide.with(view.getContext()).load(url).asBitmap().centerCrop().placeholder(placeholder).error(placeholder)
                .listener(listener).into(new RoundTarget(view, DimenUtils.dipToPx(view.getContext(), radiusDp)));
    }

    /**
     * Shows the loaded bitmap with rounded corners, or as a circle when the radius is 0.
     */
    static final class RoundTarget extends BitmapImageViewTarget {
        /**
         * Above 0 it rounds the corners; 0 or less gives a circle.
         */
        final float radius;

        RoundTarget(ImageView view, float radius) {
            super(view);
            this.radius = radius;
        }

        @Override
        protected void setResource(Bitmap resource) {
            // view is the ImageView held by the Glide target; overriding setResource shows the
            // rounded drawable instead of the plain bitmap.
            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(view.getResources(), resource);
            if (radius > 0) {
                drawable.setCornerRadius(radius);
            } else {
                drawable.setCircular(true);
            }
            view.setImageDrawable(drawable);
        }
    }
}
