package com.selroria.client.ui.me;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selroria.client.R;
import com.selroria.client.ui.base.BaseActivity;
import com.selroria.client.util.GlideApp;

import java.util.List;

/**
 * The pictures of the extra "image_urls" (an ArrayList of String), swiped, from the first; a tap closes it.
 */
public class ImagePagerActivity extends BaseActivity {
    @BindView(R.id.vp_image)
    ViewPager mImageVp;
    @BindView(R.id.tv_indicator)
    TextView mIndicatorTv;

    private List<String> urls;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_image_pager;
    }

    @Override
    protected void initData() {
        urls = getIntent().getStringArrayListExtra("image_urls");
    }

    @Override
    protected void initView() {
        mImageVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(mContext);
                GlideApp.with(mContext).load(urls.get(position)).placeholder(R.drawable.ic_default_image).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mImageVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mIndicatorTv.setText((position + 1) + "/" + urls.size());
            }
        });
        mIndicatorTv.setText("1/" + urls.size());
    }
}
