/*
 * Shows a full-screen paged guide. initView reads a JSON object from SettingsReader to get the
 * page image names and the root background, sizes a status-bar spacer and sets up the dot
 * indicator. initData then inflates one page per name into pageViews and hands them to
 * PageAdapter. The indicator follows the selected page. The tips view and the start image on the
 * last page both launch another page and then close this one, and both skip the action when
 * ClickGuard reports a repeated click.
 */
package management.unusual.score.window;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import hyh.ph.bn.R;

import immediate.StatusBarStyler;

import java.util.ArrayList;

import org.json.JSONObject;

import script.provision.adventure.rare.IndicatorView;

import stroke.StatusBarHelper;

public class UserHelpActivity extends sake.BaseActivity {

	public View statusView; //状态栏高度
    public View tipsView; //完成按钮
    public IndicatorView pointsView;
	public ViewPager viewPager;
    public ArrayList<View> pageViews;    //page列表
    /**
     * initView replaces this with the number of point names, so the 4 only holds until then.
     */
    public int pageCount = 4;            //page的个数
    public View rootLayout;            //根布局
    public PageAdapter adapter = null;
    /**
     * When false, the pager's touch listener consumes every touch, so the user cannot swipe
     * between pages.
     */
    public boolean touchEnabled = true;
    
    public JSONObject helpJson;
    public String[] pointNames;
	@Override
	public void initWindow(){
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN); 
	}

	@Override
	public void initView() {
		statusView = findViewById(R.id.statu_view_height);
        pointsView = findViewById(R.id.scrollPoints);
        viewPager = (ViewPager) findViewById(R.id.userhelp_page);
        tipsView = findViewById(R.id.tips_view);
        rootLayout = findViewById(R.id.page_root_layout);
        tipsView.setOnClickListener(this);
        
        helpJson = new fishing.SettingsReader().readJsonObject();
        
        // With no JSON object the guide has zero pages and the root background is left as the
        // layout set it.
        if(helpJson==null){
        	pointNames=new String[]{};
		}else{
			String points = helpJson.optString(patient.StringCodec.decode("",""));
			// A value without the separator becomes a single page name instead of being split.
			if(points.contains(patient.StringCodec.decode("",""))){
				pointNames = points.split(patient.StringCodec.decode("",""));
			}else{
				pointNames = new String[1];
				pointNames[0] = points;
			}
			String rootViewName = helpJson.optString(patient.StringCodec.decode("",""));
			// getIdentifier returns 0 when no resource matches the built name, and
			// setBackgroundResource(0) then clears the background.
			int bgReId = getResources().getIdentifier(getPackageName()+patient.StringCodec.decode("","")+rootViewName, null, null);
			rootLayout.setBackgroundResource(bgReId);
		}
        
        // initData relies on pointNames and pageCount set here, so initView must run before it.
        pageCount = pointNames.length;
        
        adjustStatusHeight();
        
        pointsView.setVisibility(View.VISIBLE);
        pointsView.setup(this, pageCount, 0, R.drawable.point_unselected, R.drawable.point_selected, false);
		viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true marks the event as consumed, which stops the ViewPager from
                // paging while touchEnabled is false.
                return !touchEnabled;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator dot in step with the visible page.
                pointsView.selectIndex(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
	}

	@Override
	public void initStatusBar() {
		StatusBarStyler.with(activity).darkIcons(false).transparent().apply();
	}

	@Override
	public void initData() {
		pageViews = new ArrayList<View>();
        //page数组
        View page;
        String[] mProjects = pointNames;
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < pageCount; i++) {
            // Each page is a fresh inflation with no parent, so the ViewPager becomes its parent
            // only when the adapter adds it.
            page = inflater.inflate(R.layout.list_userhelp_item_new,null);
            ImageView img = page.findViewById(R.id.imageview);
            ImageView startImage = page.findViewById(R.id.tv_start);
            TextView vStartHint = page.findViewById(R.id.tv_start_hint);
            
            // The start image and hint are read from the same keys on every pass, so all pages get
            // identical values; without JSON they keep the layout defaults.
            if(helpJson!=null){
                String startImgStr = helpJson.optString(patient.StringCodec.decode("",""));
                String startHint = helpJson.optString(patient.StringCodec.decode("",""));
                int resId = getResources().getIdentifier(getPackageName()+patient.StringCodec.decode("","")+startImgStr, null, null);
                startImage.setImageResource(resId);
                vStartHint.setText(startHint);
            }
            
            int resId = getResources().getIdentifier(getPackageName()+patient.StringCodec.decode("","")+mProjects[i], null, null);
            img.setImageResource(resId);
            // Only the last page shows the start image. With three names, pages 0 and 1 hide it
            // and page 2 shows it.
            if(i==pageCount-1){
            	startImage.setVisibility(View.VISIBLE);
            }else{
            	startImage.setVisibility(View.GONE);
            }
            startImage.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(campus.ClickGuard.isRepeatedClick()) return;
					data.PageLauncher.launch(UserHelpActivity.this,patient.StringCodec.decode("",""),0);
					// Finishing after the launch keeps this guide off the back stack.
					finish();
				}
			});
            pageViews.add(page);
        }
        adapter = new PageAdapter();
        viewPager.setAdapter(adapter);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_userhelp;
	}
	
	/**
	 * Serves the prebuilt views in pageViews instead of creating pages on demand, so the list must
	 * be filled before setAdapter is called.
	 */
	public class PageAdapter extends collapse.BasePagerAdapter {
		 @Override
	        public void destroyItem(ViewGroup container, int position, Object object) {
	            // Only detaches the view; it stays in pageViews, and instantiateItem adds it again
	            // later.
	            container.removeView(pageViews.get(position));
	        }
	        public int getCount() {
	            return pageViews.size();
	        }
	       
	        @Override
	        public Object instantiateItem(ViewGroup container, int position) {
	            container.addView(pageViews.get(position));
	            return pageViews.get(position);
	        }
	        @Override
	        public boolean isViewFromObject(View view, Object object) {
	            // Identity comparison works because instantiateItem returns the page view itself
	            // as the key object.
	            return view == object;
	        }
	        /**
	         * Saved pager state is ignored, so nothing is restored here.
	         */
	        @Override
	        public void restoreState(Parcelable state, ClassLoader loader) {
	        }
	        @Override
	        public int getItemPosition(Object object) {
	            return super.getItemPosition(object);
	        }
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tips_view) {
			if(campus.ClickGuard.isRepeatedClick()) return;
			data.PageLauncher.launch(UserHelpActivity.this,patient.StringCodec.decode("",""),0);
			finish();
		}
	}
	
	
	public final void adjustStatusHeight() {
        ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
        // Sets the spacer to the status bar's height, so content below it starts under the
        // transparent bar.
        layoutParams.height = StatusBarHelper.getInstance().getStatusBarHeight(statusView);
        statusView.setLayoutParams(layoutParams);
    }
	
	@Override
	public void finish() {
        super.finish();
    }
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
