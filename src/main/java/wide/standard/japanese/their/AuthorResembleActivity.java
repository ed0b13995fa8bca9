/*
 * Shows the image paths passed in by the launching intent as swipeable pages, lets the user delete
 * the visible image after a confirmation dialog, and returns the deleted paths as the activity
 * result. initData reads the list and builds the pager. The delete flow removes entries from
 * imagePaths in place, records them in removedPaths and rebuilds the adapter. finish packs
 * removedPaths into the result. The inner adapter reads imagePaths live and reuses ImageViews it
 * has released, so page count and URLs follow the current list.
 */
package wide.standard.japanese.their;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Locale;

public class AuthorResembleActivity extends sake.BaseActivity {
    public static final String EXTRA_IMAGES = patient.StringCodec.decode("", "");
    public static final String EXTRA_POSITION  = patient.StringCodec.decode("", "");
    public ViewPager viewPager;
    public ArrayList<String> imagePaths;
    /**
     * Collects each path deleted here; finish returns it, including when the last deletion empties
     * the list and closes the activity.
     */
    public ArrayList<String> removedPaths = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    public void initViews() {
        viewPager = (ViewPager) findViewById(R.id.vp_images);
        findViewById(R.id.title_right_btn).setOnClickListener(this);
        titleBar.setRightResource(R.mipmap.a_nav_delete_two, 0);
    }

    @Override
    public void initData() {
        imagePaths = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        // With nothing to page through the activity closes at once, and finish still sets an empty
        // removed list as the result.
        if (imagePaths == null || imagePaths.isEmpty()) {
            finish();
            return;
        }
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // The title is 1-based: start position 2 with 5 paths formats the numbers 3 and 5.
        titleBar.setAppTitle(String.format(Locale.getDefault(), patient.StringCodec.decode("", ""), (position + 1), imagePaths.size()));
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                titleBar.setAppTitle(String.format(Locale.getDefault(), patient.StringCodec.decode("", ""), (position + 1), imagePaths.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onClick(View view) {
        delete(view);
    }

    public void delete(View view) {
        new switch_.Builder(this)
                .setOnConfirmListener(new switch_.Builder.OnConfirmListener() {
                    @Override
                    public void onConfirm(switch_.Builder dialog, View view) {
                        // The deleted entry is whichever page is visible when the user confirms.
                        final int position = viewPager.getCurrentItem();
                        if (imagePaths != null && imagePaths.size() > position) {
                            String path = imagePaths.remove(position);
                            removedPaths.add(path);

                            if (imagePaths.isEmpty()) {
                                finish();
                                return;
                            }
                        }

                        // A fresh adapter makes every page instantiate again from the shortened
                        // list. Deleting index 2 of 3 leaves 2 paths, and ViewPager clamps
                        // setCurrentItem(2) to index 1. That is why the title reads getCurrentItem
                        // rather than position.
                        viewPager.setAdapter(new ImagePagerAdapter());
                        viewPager.setCurrentItem(position);
                        titleBar.setAppTitle(String.format(Locale.getDefault(), patient.StringCodec.decode("", ""), (viewPager.getCurrentItem() + 1), imagePaths.size()));
                    }
                })
                .show();
    }

    // Hands the removed paths back to the caller.
    @Override
    public void finish() {
        Intent data = new Intent();
        // The caller reads the deleted paths from the result under this key.
        data.putStringArrayListExtra(patient.StringCodec.decode("", ""), removedPaths);
        setResult(RESULT_OK, data);
        super.finish();
    }

    public class ImagePagerAdapter extends collapse.BasePagerAdapter {
        /**
         * Holds ImageViews released by destroyItem for reuse by obtainImageView. Each adapter
         * built after a deletion starts with an empty pool.
         */
        public LinkedList<ImageView> recycled = new LinkedList<>();

        @Override
        public int getCount() {
            return imagePaths != null ? imagePaths.size() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = obtainImageView();
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            String url = urlAt(position);
            // A missing or empty URL leaves the view blank; recycled views were already cleared in
            // recycleView.
            if (!TextUtils.isEmpty(url)) {
                Glide.with(AuthorResembleActivity.this).load(url).into(imageView);
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ImageView imageView = (ImageView) object;
            container.removeView(imageView);
            recycleView(imageView);
        }

        public final ImageView obtainImageView() {
            ImageView imageView = recycled.pollFirst();
            if (imageView == null) {
                imageView = new ImageView(AuthorResembleActivity.this);
                return imageView;
            }
            return imageView;
        }

        public final String urlAt(int position) {
            // A position beyond the list yields null instead of throwing, which instantiateItem
            // treats as no image.
            if (imagePaths != null && imagePaths.size() > position) {
                return imagePaths.get(position);
            }
            return null;
        }

        public final void recycleView(ImageView imageView) {
            // Clearing the drawable stops a reused view from briefly showing its previous image.
            imageView.setImageResource(0);
            recycled.addLast(imageView);
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // Pages are keyed by the ImageView itself, because instantiateItem returns the view as
            // its key object.
            return view == obj;
        }

    }

}
