/*
 * Full-screen image browser: the caller passes image sources in the images extra and a start index
 * in position (default 0). A ViewPager backed by MyPagerAdapter builds one PhotoView per page and
 * loads it with Glide. MyOnPageChangeListener keeps the page counter text in step with the visible
 * page.
 */
package com.zenvevel.projectmanager.activitys.worklog;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.myView.photoView.PhotoView;

import java.util.ArrayList;

public class ShowImagesActivity extends BaseActivity {
    @InjectView(R.id.view_pager)
    ViewPager viewPager;

    @InjectView(R.id.tv_page_num)
    TextView tvPageNum;
    private ArrayList<String> images;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_images;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolTitle.setText("图片详情");
        // The images extra must be present: getCount and the counter text both read its size.
        images=getIntent().getExtras().getStringArrayList("images");
        int position=getIntent().getIntExtra("position",0);
        viewPager.setAdapter(new MyPagerAdapter());
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        // The counter is 1-based, so position 0 of 5 shows 1/5. It is set here because selecting
        // page 0, which is already current, fires no onPageSelected.
        tvPageNum.setText((position+1)+"/"+images.size());
        viewPager.setCurrentItem(position);
    }

    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            tvPageNum.setText((position+1)+"/"+images.size());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * 图片详情viewpager的adapter
     */
    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each instantiated page gets a new PhotoView, which destroyItem removes, so only
            // pages the ViewPager keeps alive hold views.
            PhotoView photoView=new PhotoView(ShowImagesActivity.this);
            Glide.with(ShowImagesActivity.this).load(images.get(position)).into(photoView);
            container.addView(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the view itself as the page key, so an identity comparison
            // matches them.
            return view==o;
        }
    }
}
