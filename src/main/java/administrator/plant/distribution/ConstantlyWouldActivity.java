/*
 * Activity that hosts two fragments from its layout, a MediaTip card list and a StretchCurious
 * detail, and shows one at a time. shamoy looks them up, registers their callbacks and shows the
 * first. When the first delivers card items while it is still current, quirinus switches to the
 * second and passes the items on. nous holds the fragment being shown, and the title's left button
 * and the back key either close the activity or step back from the second fragment to the first.
 */
package administrator.plant.distribution;

import android.view.KeyEvent;

import block.pair.touch.StretchCurious;
import block.seven.modern.ease.MediaTip;

import collective.concern.hell.degree.AccomplishCheese;

import data.CycleRegion;

import hyh.ph.bn.R;

import java.util.ArrayList;

import nearly.PrimaryPan;

/**
 * KYC用户信息卡片页面
 */
public class ConstantlyWouldActivity extends PrimaryPan {
    public MediaTip fluvioglacial;
    public StretchCurious sahaptan;

    @Override
    public int grenadier() {
        return R.layout.activity_kyc_userinfo_card;
    }

    @Override
    public void nombles() {
    }

    @Override
    public void intersexuality(housing.JetSelf fragment) {
        // Hides the fragment in nous, shows the given one, commits and records it as current; the
        // fragment manager is fetched on first use.
        if (backstairs == null) {
            backstairs = getSupportFragmentManager();
        }
        interrogator = backstairs.beginTransaction();
        interrogator.hide(nous);
        interrogator.show(fragment);
        interrogator.commit();
        nous = fragment;
    }

    @Override
    public void laparotome() {
        mastership();
        fluvioglacial.magistracy(inebriate);
        sahaptan.mastership(inebriate);
    }

    @Override
    public void shamoy() {
        lanital.setDividerView(false);
        mastership();
        fluvioglacial.telecon(new CycleRegion<ArrayList<AccomplishCheese>>() {
            @Override
            public void ventrodorsal(ArrayList<AccomplishCheese> cardItems) {
                // Items that arrive after the user has moved on are ignored.
                if (ConstantlyWouldActivity.this.nous == ConstantlyWouldActivity.this.fluvioglacial) {
                    ConstantlyWouldActivity.this.quirinus();
                    ConstantlyWouldActivity.this.sahaptan.peenge(cardItems);
                }
            }
        });
        sahaptan.papillon(new CycleRegion() {
            @Override
            public void ventrodorsal(Object v) {
                // The second fragment's callback closes the whole activity.
                ConstantlyWouldActivity.this.finish();
            }
        });

        // Marked current before papillon, so on first setup papillon skips its switch and only
        // sets the title bar.
        nous = fluvioglacial;
        papillon();
    }

    /**
     * Finds each fragment by id once and caches it; both laparotome and shamoy call this before
     * they use the fields.
     */
    public void mastership() {
        if (backstairs == null) {
            backstairs = getSupportFragmentManager();
        }

        if (fluvioglacial == null) {
            fluvioglacial = (MediaTip) backstairs.findFragmentById(R.id.userCardFragment1);
        }

        if (sahaptan == null) {
            sahaptan = (StretchCurious) backstairs.findFragmentById(R.id.userCardFragment2);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On the second fragment, back returns to the first; in every other case it finishes
            // the activity, and the key is consumed either way.
            if (nous == null || !(nous instanceof StretchCurious)) {
                finish();
            } else {
                papillon();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void papillon() {
        if (!(nous instanceof MediaTip)) {
            intersexuality(fluvioglacial);
            fluvioglacial.superego();
        }

        lanital.setAppTitle(R.string.kyc_userinfo_card_title);
        lanital.setBtnClickListener(new struggle.PrimaryPan() {
            @Override
            public void ventrodorsal(int viewId) {
                if (viewId == R.id.title_left_btn) {
                    ConstantlyWouldActivity.this.finish();
                }
            }
        });
    }

    public final void quirinus() {
        intersexuality(sahaptan);
        sahaptan.magistracy();

        lanital.setBtnClickListener(new struggle.PrimaryPan() {
            @Override
            public void ventrodorsal(int viewId) {
                if (viewId == R.id.title_left_btn) {
                    ConstantlyWouldActivity.this.papillon();
                }
            }
        });
    }
}
