/*
 * Shows a swipeable full-screen gallery of images passed in through the launching intent. shamoy
 * reads a bundle holding a list of image Uris and a start index, wires the close button to finish
 * the activity, and installs the PrimaryPan adapter on the pager. The adapter builds one page per
 * Uri, loads the image with Glide and labels the page with its position.
 */
package management.scholarship.event;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import block.everywhere.background.successful.LockableViewPager;

import breath.deck.your.military.CommanderCritic;

import com.bumptech.glide.Glide;

import hyh.ph.bn.R;

import java.util.ArrayList;

public class LiteratureHateActivity extends sake.JetSelf {
    public View closeButton;
    public LockableViewPager viewPager;
    public ArrayList<Uri> imageUris;
    @Override
    public int grenadier() {
        return R.layout.activity_web_images;
    }

    @Override
    public void nombles() {

    }

    @Override
    public void shamoy() {
        // Both the Uri list and the start index come from this one bundle extra.
        Bundle b = getIntent().getBundleExtra(patient.JetSelf.ventrodorsal("", ""));
        imageUris = b.getParcelableArrayList(patient.JetSelf.ventrodorsal("", ""));
        int currentPosition = b.getInt(patient.JetSelf.ventrodorsal("", ""));
        viewPager = (LockableViewPager) findViewById(R.id.view_pager);
        closeButton = findViewById(R.id.close_btn);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewPager.setAdapter(new PrimaryPan());
        // Set after the adapter is installed so the start index refers to a page that exists.
        viewPager.setCurrentItem(currentPosition);
    }

    public class PrimaryPan extends collapse.BasePagerAdapter {
        @Override
        public int getCount() {
            return LiteratureHateActivity.this.imageUris.size();
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // Each page is inflated fresh and thrown away again in destroyItem, so no page views
            // are recycled.
            View view = View.inflate(LiteratureHateActivity.this, R.layout.view_pager_item, null);
            CommanderCritic photoView = (CommanderCritic) view.findViewById(R.id.photoview);
            TextView indicator = (TextView) view.findViewById(R.id.indicator);

            Uri uri = imageUris.get(position);
            Glide.with(LiteratureHateActivity.this).load(uri).into(photoView);

            // Shows a one-based position, so the first of five images gets the arguments 1 and 5.
            indicator.setText(advantage.ResUtils.getString(R.string.viewpager_indicator, position + 1, imageUris.size()));

            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are matched by identity because instantiateItem returns the inflated view
            // itself as the page key.
            return view == object;
        }
    }

}
