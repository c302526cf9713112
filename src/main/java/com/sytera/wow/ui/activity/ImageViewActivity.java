/*
 * A full-screen image viewer. Callers build the intent with one image or with a list and a start
 * index. initializeViews reads these back into a ViewPager whose adapter makes a fresh ImageView
 * for each page. A page change updates the title with the 1-based position over the count, and a
 * tap on any image finishes the activity.
 */
package com.sytera.wow.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sytera.wow.R;
import com.sytera.wow.ui.activity.base.BaseActivity;
import com.sytera.wow.util.ImageLoadUtils;

import java.util.ArrayList;

/**
 * Shows one image, or pages through a list of images starting at a given position. The title
 * shows which image is showing, as "2/3".
 */
public class ImageViewActivity extends BaseActivity {
    private static final String EXTRA_IMAGES = "images";
    private static final String EXTRA_POSITION = "position";

    private ArrayList<String> images;
    private ViewPager viewPager;

    /**
     * Wraps the single image in a one-element list that opens at position 0.
     */
    public static Intent getCallingIntent(Context context, String image) {
        ArrayList<String> images = new ArrayList<>();
        images.add(image);
        return getCallingIntent(context, images, 0);
    }

    public static Intent getCallingIntent(Context context, ArrayList<String> images, int position) {
        Intent callingIntent = new Intent(context, ImageViewActivity.class);
        callingIntent.putStringArrayListExtra(EXTRA_IMAGES, images);
        callingIntent.putExtra(EXTRA_POSITION, position);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        // Called here after setContentView, because it looks up views in that layout.
        initializeViews();
    }

    @Override
    protected void initializeViews() {
        images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        // A missing extra becomes an empty list, so the pager has no pages and the title stays
        // blank.
        if (images == null) {
            images = new ArrayList<>();
        }
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // ViewPager clamps an index past the end to the last page; with no pages it stays at 0.
        viewPager.setCurrentItem(position);
        // The page is read back from the pager instead of the extra, because the listener is not
        // called when the page does not change, as at position 0. A clamped index is also shown
        // correctly, so position 5 with 3 images shows "3/3".
        showPosition(viewPager.getCurrentItem());
    }

    private void showPosition(int position) {
        // position is 0-based, hence the +1; the third of five images shows "3/5".
        setTitle(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so each view matches
            // only its own object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // A tap on the image closes the viewer.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            ImageLoadUtils.displayImage(images.get(position), imageView);
            // The adapter must add the view to the container itself; ViewPager only lays out what
            // instantiateItem added.
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Dropped pages are removed and not reused; the next instantiateItem makes a new
            // ImageView and loads the image again.
            container.removeView((View) object);
        }
    }
}
