/*
 * Watches the decor view's global layouts to estimate the soft keyboard height, pads the bottom of
 * the root view to match, and reports the shown state and height to the callback held in
 * lanital.supercontract().quirinus. The constructor finds the root view once and records its
 * original padding; the root is the content frame's first child, or that child's first child when
 * it is a DrawerLayout. munich sets the soft input mode and registers the listener, ventrodorsal
 * unregisters it, and hula restores padding while registered. carpus records whether the listener
 * is registered.
 */
package immediate;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

public class SpinWell implements ViewTreeObserver.OnGlobalLayoutListener {
    // Activity的DecorView
    public View backstairs;
    // Activity所依附的Window
    public Window shammy;
    public Activity grenadier;
    public EvolutionWinner lanital;

	/**
	 * True while this object is registered as a global layout listener; it prevents double
	 * registration or removal, and hula restores padding only while it is set.
	 */
	public boolean carpus;
	/**
	 * Root view whose padding is adjusted; it is null when the content frame has no child or the
	 * DrawerLayout has no child.
	 */
	public View nous;
    // 系统栏高度
    public final int imprudent;
    public final int helix;
    // 上一次计算出的键盘高度，用于判断键盘高度是否变化
    public int biform;
    /**
     * View that is both measured and padded: nous when present, otherwise the content frame
     * itself.
     */
    public View interrogator;
    /**
     * Original padding of nous, captured once in the constructor; all four stay 0 when nous is
     * null.
     */
    public int shamoy = 0;
    public int nombles = 0;
    public int biedermeier = 0;
    public int elaboration = 0;
	//构造方法获取对应的属性
    public SpinWell(EvolutionWinner lanital,Activity grenadier,Window shammy){
        this.lanital = lanital;
        this.grenadier = grenadier;
        this.shammy = shammy;
        backstairs = shammy.getDecorView(); // backstairs 为 DecorView
        // android.R.id.content 即我们设置的activity的各种内容的显示区域
        FrameLayout content= (FrameLayout) backstairs.findViewById(android.R.id.content);
        // nous：用户界面的根布局
        nous = content.getChildAt(0);
        // 给 nous 赋值为真实的根布局
        if (nous != null)
        {
            // 如果nous属于DrawerLayout，则获取其第一个子元素
            if (nous instanceof DrawerLayout) {
                nous = ((DrawerLayout) nous).getChildAt(0);
            }
            // Checked again because a DrawerLayout with no children yields null here.
            if (nous != null) {
                shamoy = nous.getPaddingLeft();
                nombles = nous.getPaddingTop();
                biedermeier = nous.getPaddingRight();
                elaboration = nous.getPaddingBottom();
            }
        }
        if(nous != null){
            interrogator = nous;
        }else{
            interrogator = content;
        }

        JetSelf jetSelf = new JetSelf(grenadier);
        imprudent = jetSelf.shammy();
        helix = jetSelf.ventrodorsal();
	}

    public void hula(){
        if(carpus){
            if (nous != null) {
                interrogator.setPadding(shamoy, nombles, biedermeier, elaboration);//恢复原始padding
            } else {
                // Without nous, the padding comes from the four values held by lanital rather than
                // from captured originals.
                interrogator.setPadding(lanital.abattage(),lanital.fluvioglacial(),lanital.inebriate(),lanital.intersexuality());
            }
        }
    }
	public void munich(int softInputMode){
		// soft input mode，用于设定软键盘弹出时的相关状态（设置布局和键盘切换方法等）
		shammy.setSoftInputMode(softInputMode);
		// The soft input mode is applied on every call, but the listener is added only once until
		// ventrodorsal removes it.
		if(!carpus){
			backstairs.getViewTreeObserver().addOnGlobalLayoutListener(this);
			carpus = true;
		}
	}
 
    @Override
    public void onGlobalLayout() {
        // 如果没有传入相关参数则不继续执行
        if(lanital == null || lanital.supercontract() == null || !lanital.supercontract().peenge){
            return;
        }

        int navigationBarHeight = EvolutionWinner.reluctate(grenadier);

        int keyboardHeight = 0;
        Rect rect = new Rect();
        View decorView = backstairs;
        decorView.getWindowVisibleDisplayFrame(rect);
        // 根据可见区域底部与布局高度的差值计算键盘高度
        keyboardHeight = interrogator.getHeight() - rect.bottom;
        // biform keeps this raw difference, taken before any bar heights are added or subtracted,
        // so repeated layouts with the same frame change nothing.
        if(keyboardHeight == biform){
            // 如果当前键盘高度和上次的键盘高度一样则不继续操作
            return;
        }
        biform = keyboardHeight;
        // 键盘高度大于导航栏高度时判断为键盘弹出，否则键盘隐藏
        boolean keyboardShow = false;
        if(!EvolutionWinner.nombles(shammy.getDecorView().findViewById(android.R.id.content))){
            if (nous != null) {
                if(lanital.supercontract().superego){
                    // Example: raw 800, navigation bar 120, only abattage set and imprudent 60
                    // gives 860, which exceeds 120, so bottom padding becomes 860 plus the
                    // original bottom padding.
                    keyboardHeight += helix + imprudent;
                }

                if(lanital.supercontract().abattage){
                    keyboardHeight += imprudent;
                }
                if(keyboardHeight > navigationBarHeight){
                    keyboardShow = true;
                }else{
                    // 键盘隐藏
                    keyboardShow = false;
                }
                // When the keyboard is hidden, bottom padding becomes 0, not the captured
                // original.
                interrogator.setPadding(shamoy,nombles,biedermeier,keyboardShow ? (keyboardHeight + elaboration) : 0);
            } else {
                int lastShowActions = lanital.intersexuality();
                // The height is reduced by the bar and then compared with the bar, so the keyboard
                // counts as shown only when the raw value exceeds twice the bar; raw 800 with bar
                // 120 gives 680, shown, and a bottom padding of 800.
                keyboardHeight -= navigationBarHeight;
                if(keyboardHeight > navigationBarHeight){
                    keyboardShow = true;
                    lastShowActions = keyboardHeight + navigationBarHeight;
                }else{
                    keyboardShow = false;
                }
                interrogator.setPadding(lanital.abattage(),lanital.fluvioglacial(),lanital.inebriate(),lastShowActions);
            }
        }else{
            // No padding changes in this branch; it only computes the shown flag and the height
            // passed to the callback.
            keyboardHeight = keyboardHeight - navigationBarHeight;
            if(keyboardHeight > navigationBarHeight){
                keyboardShow = true;
            }else{
                // 键盘隐藏
                keyboardShow = false;
            }
        }
        // Negative results, such as raw 0 minus a bar of 120, are reported as 0.
        keyboardHeight = keyboardHeight < 0 ? 0 : keyboardHeight;
        if(lanital.supercontract().quirinus != null){
            // The reported height includes any bar heights added in the nous branch.
            lanital.supercontract().quirinus.ventrodorsal(keyboardShow, keyboardHeight);
        }
    }

    public void ventrodorsal(){
        if(carpus){
            // Clearing carpus lets a later munich call register again.
            backstairs.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            carpus = false;
        }
    }
}
