/*
 * Full-screen image viewer. onCreate applies the theme, hides the title and status bar, inflates
 * the layout and binds views, then reads the "images" list and "position" from the intent. A
 * ViewPager adapter builds one zoomable PhotoView per entry and loads it with Glide, and removes
 * each page when the pager discards it. A page listener rewrites the "n/total" counter, and the
 * back icon finishes the activity. The adapter, the listener and initData all share the images
 * list, so it must be set before the adapter is attached.
 */
package com.zenvevel.projectmanager.activitys.freetalk;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.photoView.PhotoView;

import java.util.ArrayList;

public class ShowPicActivity extends Activity{

    @InjectView(R.id.view_pager)
    ViewPager viewPager;
    @InjectView(R.id.tv_page_num)
    TextView tvPageNum;
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    private ArrayList<String> images;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this step runs
        // first.
        setFullScreen();
        setContentView(R.layout.activity_show_images);
        // Binding must follow setContentView so the lookups find the inflated views; initData
        // relies on the bound fields.
        ButterKnife.inject(this);
        initData();
    }

    private void setFullScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    protected void initData() {
        toolbar.setVisibility(View.GONE);

        ivBack.setVisibility(View.VISIBLE);

        tvPageNum.setVisibility(View.GONE);

        Bundle extras = getIntent().getExtras();
        // Requires the launching intent to carry extras with an "images" list, because both are
        // read without null checks.
        images = extras.getStringArrayList("images");

        // Without a "position" extra, the viewer opens on the first image.
        int position = getIntent().getIntExtra("position", 0);

        viewPager.setAdapter(new MyPagerAdapter());

        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());

        //把当前位置显示到页签上
        tvPageNum.setText((position+1)+"/"+images.size());

        //显示指定位置图片，
        viewPager.setCurrentItem(position);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private class MyPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The page count follows the images list, so the list must be assigned before
            // setAdapter.
            return images.size();
        }

        /**
         * 就是把准备好的条目放到容器
         * @param container ViewPager
         * @param position 默认从0开始
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a new PhotoView, and Glide loads the entry at this index into it
            // asynchronously.
            PhotoView iv_pager = new PhotoView(ShowPicActivity.this);

            Glide.with(ShowPicActivity.this).load(images.get(position)).into(iv_pager);

            // add to the container
            container.addView(iv_pager);

            // the returned view is the key of this item
            return iv_pager;
        }

        /**
         * @param container ViewPager
         * @param position 要移除的变量的位置
         * @param object 要移除的view
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view instantiateItem added, since that view also serves as the page
            // key.
            container.removeView((View)object);
        }

        /**
         * @param view instantiateItem返回的view
         * @param object instantiateItem返回的view
         */
        @Override public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    /**
     * 作用：页面切换监听器
     */
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * 当某个页面被选中就调用这个方法
         * position是新的页面的指数
         */
        @Override
        public void onPageSelected(int position) {
            // Keeps the counter in step with swipes, using the same one-based format as initData.
            tvPageNum.setText((position+1)+"/"+images.size());
        }

        /**
         * @param position 滑动到哪个页面了
         * @param positionOffset 页面滑动的百分比
         * @param positionOffsetPixels 滑动的像素
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * @param state 页面的状态：
         *              1,SCROLL_STATE_DRAGGING：就是用户开始拖拽，松开的时间
         *              2,SCROLL_STATE_SETTLING：滑行的时间，松开开始到结束的过程，
         *              3,SCROLL_STATE_IDLE：最终停留的结果
         */
        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
