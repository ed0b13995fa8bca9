/*
 * Shows a row of product-type tabs above a RecyclerView of products for the selected type.
 * setProductInfo stores the type, position and name, then loadProductList picks the tab set from
 * FeatureState and productName and inflates one tab per entry. Tapping a tab re-highlights the
 * tabs, updates productType, reloads the products through refreshDetail and posts the choice
 * through saveSelection. bindViews subscribes to ProductItem messages that patch adapter rows
 * while the view is inactive, and onDetachedFromWindow disposes that subscription.
 */
package collective.pocket.version.league;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import atmosphere.EventHandler;

import data.AccountInfo;
import data.FeatureState;

import hyh.ph.bn.R;

import on.confident.economist.today.ProductRecyclerView;

import pursue.EventSubscription;

import thus.ProductAdapter;

public class AllProductListView extends LinearLayout {
	public Activity activity;
	public comprehensive.ItemList productList;
	public comprehensive.ItemList resultList;
	public int productType;
	public int position = 0;
	public String productName;
	public boolean active = true;
	public ProductAdapter adapter;
	public ImageView returnImage;
	public LinearLayout listContainer;
	public ProductRecyclerView recyclerView;
	public View rootLayout;
	public car.OnProductClickListener listener;
	public corporate.ProductTypeSource dataSource;
	public EventSubscription disposable;
	public String selectedKey = patient.StringCodec.decode("","");
	public View statusBarView;
	public View dividerTop;
	public AllProductListView(Context context) {
		super(context);
		initView(context);
	}
	/**
	 * Sizes the placeholder's width, not its height, to the value StatusBarHelper reports.
	 */
	public final void adjustStatusBarHeight() {
		// 按状态栏尺寸调整宽度
		ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
		params.width = stroke.StatusBarHelper.getInstance().getStatusBarSize(statusBarView);
		// 应用新的 LayoutParams
		statusBarView.setLayoutParams(params);
	}
	public void refreshDetail() {
		// Types 14 and 16 have their own sources, and every other type is looked up by its number
		// as a string.
		if (productType == 14) {
			resultList = spread.ProductRepository.getInstance().getSpecialProducts();
		} else if (productType == 16) {
			resultList = so.ProductCatalog.getExtraProducts();
		} else {
			resultList = spread.ProductRepository.getInstance().getProductsByType(productType+"");
		}
		// Type 7 is loaded by type like the rest and then narrowed through filterProducts.
		if (productType == 7)resultList = spread.ProductRepository.getInstance().filterProducts(resultList);
		// The selection is set before the data, so the adapter binds rows with the current type
		// and position; with no adapter only resultList changes.
		if (adapter!=null){
			adapter.setSelection(productType,position);
			adapter.setData(resultList);
		}
	}

	/**
	 * Needs productName set (equals is called on it) and listContainer bound, so it runs via
	 * setProductInfo after construction.
	 */
	public final void loadProductList(){
		dataSource = new corporate.ProductTypeSource();
		nearly.ProductCache.prepare();
		if (FeatureState.getInstance().isEnabled()) {

			if (productName.equals(patient.StringCodec.decode("",""))) {
				productList = corporate.ProductTypeSource.getPrimaryTypes();
			} else if (productName.equals(patient.StringCodec.decode("",""))) {
				productList = new comprehensive.ItemList();
				comprehensive.ItemList products = corporate.ProductTypeSource.getAllTypes();
				for (int i = 0; i<products.size(); i++) {
					String type = products.get(i).getString(patient.StringCodec.decode("",""));
					if (type.equals(patient.StringCodec.decode("",""))
							|| type.equals(patient.StringCodec.decode("",""))){
						//skip
					} else {
						productList.add(products.get(i));
					}
				}
			} else {
				productList = corporate.ProductTypeSource.getAllTypes();
				// With account status 0 or an empty repository, one matching entry is dropped; the
				// break stops at the first match, so the index shift from remove never skips an
				// item.
				if (AccountInfo.getInstance().getStatus() == 0 ||
						spread.ProductRepository.getInstance().products.size() == 0) {
					if (productList.size() > 0) {
						for (int i = 0; i < productList.size(); i++) {
							if (productList.get(i).getString(patient.StringCodec.decode("",""))
									.equals(patient.StringCodec.decode("",""))) {
								productList.remove(i);
								break;
							}
						}
					}
				}
			}

		} else {
			productList = corporate.ProductTypeSource.getDefaultTypes();
		}

		// Clearing first keeps child j of listContainer aligned with productList entry j, which
		// the click handler relies on.
		listContainer.removeAllViews();
		for (int i = 0; i < productList.size() ; i++) {

			LinearLayout itemView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.include_select_all_pro_item, null);
			View viewLine = itemView.findViewById(R.id.view_all_pro_under);
			TextView tvName = (TextView) itemView.findViewById(R.id.view_all_pro_name);
			View llName = itemView.findViewById(R.id.view_all_pro_name_layout);

			tvName.setText(productList.get(i).getString(patient.StringCodec.decode("","")));

			// The tab matching the current type gets a visible underline, colour B and bold text.
			// The others use INVISIBLE rather than GONE, so the row keeps its layout.
			if (productType == productList.get(i).getInt(patient.StringCodec.decode("",""))) {
				viewLine.setSelected(true);
				viewLine.setVisibility(View.VISIBLE);
				tvName.setTextColor(this.getResources().getColor(R.color.color_b));
				tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			} else {
				viewLine.setSelected(false);
				viewLine.setVisibility(View.INVISIBLE);
				tvName.setTextColor(this.getResources().getColor(R.color.color_c));
				tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			}
			listContainer.addView(itemView);

			// Captures the tab's position for the click lambda, because the loop variable cannot
			// be used there.
			int index = i;
			llName.setOnClickListener((v) -> {
				for (int j = 0; j < productList.size(); j++) {
					TextView tvTwo = listContainer.getChildAt(j).findViewById(R.id.view_all_pro_name);
					View viewTwo = listContainer.getChildAt(j).findViewById(R.id.view_all_pro_under);

					if (j == index) {
						viewTwo.setSelected(true);
						viewTwo.setVisibility(View.VISIBLE);
						tvTwo.setTextColor(this.getResources().getColor(R.color.color_b));
						tvTwo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
					} else {
						viewTwo.setSelected(false);
						viewTwo.setVisibility(View.INVISIBLE);
						tvTwo.setTextColor(this.getResources().getColor(R.color.color_c));
						tvTwo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
					}

					// The clicked tab's type becomes the current type used by refreshDetail and
					// saveSelection.
					productType = productList.get(index).getInt(patient.StringCodec.decode("",""));
					refreshDetail();
				}

				saveSelection();
			});
		}

		refreshDetail();
	}

	/**
	 * Going inactive posts the current type and refreshes the adapter, and only while inactive do
	 * bus messages update rows.
	 */
	public void setActive (boolean active){
		this.active = active;
		if (!active){
			saveSelection();
			if (adapter!=null)adapter.refresh();
		}
	}

	public void setPosition (int position){
		this.position = position;
		// Assumes bindViews has already created the adapter.
		adapter.setSelection(productType,position);
		adapter.refresh();
	}

	public void saveSelection(){
		// Publishes the current type through the repository's event factory on EventDispatcher.
		recover.EventDispatcher.getInstance().post(spread.ProductRepository.getInstance().createTypeEvent(productType+""));
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();


	}

	public AllProductListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}


	public AllProductListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public void setClickListener(car.OnProductClickListener listener) {
		this.listener = listener;
	}

	public void initView(Context context) {
		// The cast means the view can only be inflated with an Activity context.
		activity =(Activity) context;
		// 加载布局

		View view = LayoutInflater.from(context).inflate(R.layout.order_all_product_list2, this, true);
		bindViews(view);
	}
	public void bindViews(View view){
		// Calling findViewById on this works because the layout is attached to this view.
		statusBarView = findViewById(R.id.statu_view_height);
		listContainer = view.findViewById(R.id.ll_all_pro_type);
		recyclerView =  view.findViewById(R.id.rl_all_pro_child_type);
		returnImage = view.findViewById(R.id.iv_all_pro_return);
		rootLayout = view.findViewById(R.id.root_layout);
		dividerTop = view.findViewById(R.id.divider_view_top);
		adjustStatusBarHeight();
// 创建一个线性布局管理器
		LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
// 将布局管理器设置给 RecyclerView
		recyclerView.setLayoutManager(layoutManager);

// 创建 Adapter 并设置给 RecyclerView
		adapter = new ProductAdapter(activity);
		adapter.setOnItemClickListener(new car.OnProductClickListener() {
			@Override
			public void onProductClick(int viewId, medical.ProductItem dataBean) {
				// An item click moves the selection to the int stored in that item, then forwards
				// it with viewId 0.
				setPosition(dataBean.getInt(patient.StringCodec.decode("","")));
				if (listener!=null)listener.onProductClick(0,dataBean);
			}
		});
		recyclerView.setAdapter(adapter);

		// The guard stops a second subscription if bindViews runs again while one is still held.
		if (disposable==null){
			disposable = gradually.MessageBus.getInstance()
					.register(patient.StringCodec.decode("",""),medical.ProductItem.class)
					.onScheduler(previous.MainScheduler.get())
					.handle(new EventHandler<medical.ProductItem>() {
						@Override
						public void onEvent(medical.ProductItem pro) throws Exception {
							// Ignored while active or when the adapter or item is null.
							if (adapter!=null&&!active&&pro!=null)adapter.updateItem(pro);
						}
					});
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Nulling the field lets a later bindViews register again.
		if (disposable!=null&&!disposable.isDisposed()){
			disposable.dispose();
			disposable = null;
		}
	}

	public void setOScreen(){
		// In full screen the top divider replaces the status bar placeholder, and otherwise the
		// placeholder is shown.
		if (loose.ScreenConfig.getInstance().isFullScreen()){
			dividerTop.setVisibility(View.VISIBLE);
			statusBarView.setVisibility(View.GONE);
		} else {
			dividerTop.setVisibility(View.GONE);
			statusBarView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Fields are assigned before loadProductList, which reads productName and productType to build
	 * and highlight the tabs.
	 */
	public void setProductInfo(int productType,int position,String productName) {
		this.productType = productType;
		this.position = position;
		this.productName = productName;
		loadProductList();
		refreshDetail();
	}

}
