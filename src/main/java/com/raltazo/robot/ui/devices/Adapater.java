/*
 * A pager adapter that shows one banner page per entry in a list of ad banners. Each page loads
 * the entry's large cover image and opens a web page with the entry's link when the image is
 * tapped. The list is kept by reference, so its size drives getCount and its contents are read
 * again at click time. Each page object is the inflated view itself, which is why isViewFromObject
 * compares identity and destroyItem removes the object from the container.
 */
package com.raltazo.robot.ui.devices;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.manager.image.main.ImageLoaderFactory;
import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.robot.bzcomponent.entity.AdBanner;
import com.raltazo.robot.common.main.DefaultWebActivity;

import java.util.List;

public class Adapater extends PagerAdapter {
    private Context mContext;
    private List<AdBanner.DataBean> dataBeanList;

    private boolean doNotifyDataSetChangedOnce = false;

    public Adapater(Context mContext, List<AdBanner.DataBean> dataBeanList) {
        this.mContext = mContext;
        this.dataBeanList = dataBeanList;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getCount() {
        return dataBeanList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Without a context no page is built, and null is returned as the page object.
        if (mContext == null) {
            return null;
        }
        String cover = dataBeanList.get(position).getCover().getLarge();
        LogUtils.log(cover);
        View pager = LayoutInflater.from(mContext).inflate(R.layout.pager_item_banner, null);
        final ImageView imageView = (ImageView) pager.findViewById(R.id.banner_iv);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, DefaultWebActivity.class);
                // The link is looked up at click time through the captured position, so it
                // reflects the list as it is then rather than when the page was built.
                intent.putExtra("url", dataBeanList.get(position).getLink());
                mContext.startActivity(intent);
            }
        });

        ImageLoaderFactory.getInstance().loadImage(imageView, cover, R.drawable.img_jett_default);
        container.addView(pager);
        return pager;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
