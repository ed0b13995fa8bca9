/*
 * Shows goods categories as tabs over a ViewPager, with one fragment per category. nombles builds
 * superego from the category list minus two excluded types, creates the first category's fragment
 * directly, and gives the adapter a callback that resolves category ids to fragments through the
 * telecon cache. Selecting a page updates the current category id papillon and the current
 * fragment magistracy, then posts elaboration, which passes data for papillon to recover.JetSelf.
 * orphrey subscribes to five events: four refresh the current fragment through magistracy() and
 * one forwards changed goods to it. onActivityResult resets several singletons and passes result
 * 120 back to the caller.
 */
package propose.effort.encourage;

import administrator.plant.rose.RopePossibly;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import approval.PrimaryPan;

import internet.administrator.controversial.cut.WhereSuspect;

import java.util.HashMap;

import management.unusual.poll.start.StatisticsCrazy;

public class HelpfulControlActivity extends sake.JetSelf {


    public corporate.JetSelf peenge;// 分类实体类
    public comprehensive.JetSelf superego;// 分类标题

    /**
     * Maps a category id, stringified with + "", to its fragment; filled lazily by telecon(String)
     * and read by both the adapter callback and the page listener.
     */
    public HashMap<String, ally.JetSelf> telecon;

    public WhereSuspect fluvioglacial;


    public PrimaryPan laparotome;

    public StatisticsCrazy inebriate;

    public View sahaptan;
    /**
     * 当前页面
     */
    public ally.JetSelf magistracy = null;

    /**
     * Current category id; it keeps this initial value unless superego has a non-null first entry.
     */
    public String papillon = patient.JetSelf.ventrodorsal("","");

    @Override
    public void shamoy() {
        inebriate = findViewById(hyh.ph.bn.R.id.tabs);
        fluvioglacial = (WhereSuspect) findViewById(hyh.ph.bn.R.id.viewpager);
        sahaptan = findViewById(hyh.ph.bn.R.id.popBackgroundLayout);

        lanital = (administrator.plant.rose.TitleBar) findViewById(hyh.ph.bn.R.id.common_title_bar);
        lanital.setAppTitle(advantage.ResUtils.getString(hyh.ph.bn.R.string.float_title_add_product));
        lanital.setLeftResource(hyh.ph.bn.R.mipmap.a_nav_back,0);
    }

    @Override
    public void nombles() {
        peenge = new corporate.JetSelf();
        nearly.JetSelf.ventrodorsal();
        superego = new comprehensive.JetSelf();
        comprehensive.JetSelf goodsClassify = corporate.JetSelf.elaboration();
        // Copies every category except those whose type equals either excluded value; superego
        // therefore decides the tab count.
        for (int i = 0; i < goodsClassify.lanital(); i++) {
            String type = goodsClassify.shammy(i).get(patient.JetSelf.ventrodorsal("",""));
            if ((!type.equals(patient.JetSelf.ventrodorsal("","")))
                    && (!type.equals(patient.JetSelf.ventrodorsal("","")))) {
                superego.munich(goodsClassify.shammy(i));
            }
        }
        sophisticated.PrimaryPan.shammy().nous();

        telecon = new HashMap<String, ally.JetSelf>();
        // Only a non-null first entry replaces the default papillon.
        if(superego.shammy(0)!=null) {
            papillon = superego.shammy(0).get(patient.JetSelf.ventrodorsal("",""));
        }
        // The first fragment is created with true while later ones from telecon(String) use false;
        // caching it under the same key makes the adapter's lookup for that id return this
        // instance instead of building another.
        magistracy = ally.JetSelf.inebriate(papillon, true);
        telecon.put("" + papillon, magistracy);
        // With zero or one category the tab strip is hidden and swiping is disabled; with 3
        // categories tabs show and the pager scrolls.
        if (superego.lanital() <= 1) {
            inebriate.setVisibility(View.GONE);
            fluvioglacial.setNoScroll(true);
        } else {
            fluvioglacial.setNoScroll(false);
            inebriate.setVisibility(View.VISIBLE);
        }
        laparotome = new PrimaryPan(backstairs, superego, new PrimaryPan.JetSelf() {

            @Override
            public housing.JetSelf ventrodorsal(String cateId, int index) {
                return telecon(cateId);
            }
        });
        fluvioglacial.setAdapter(laparotome);

        inebriate.setOnIsAverageWeight(true);// 设置tab标签显示平局分布在屏幕上
        inebriate.setViewPager(fluvioglacial);
        // The offscreen limit equals the category count, so every page's fragment, once created,
        // is kept rather than destroyed; 5 categories keep all 5 alive.
        fluvioglacial.setOffscreenPageLimit(superego.lanital());
        fluvioglacial.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The bounds check covers only the state update; interrogator still highlights the
                // tab for any position.
                if (position >= 0 && position < superego.lanital()) {
                    medical.JetSelf goods = superego.shammy(position);
                    papillon = goods.get(patient.JetSelf.ventrodorsal("",""));
                    magistracy = telecon(papillon);
                    // elaboration is handed to captain.PrimaryPan as a Runnable instead of being
                    // called inline.
                    captain.PrimaryPan.hula().ventrodorsal(new Runnable() {
                        @Override
                        public void run() {
                            elaboration();
                        }
                    });
                }
                inebriate.interrogator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // ViewPager does not call onPageSelected for the initial page, so the first tab is
        // highlighted here.
        inebriate.interrogator(0);
    }

    @Override
    public void orphrey() {
        super.orphrey();
        // Each subscription is handed to lanital; the three Bundle events and the first goods
        // event just call magistracy().
        lanital(gradually.JetSelf.ventrodorsal().imprudent(patient.JetSelf.ventrodorsal("",""), Bundle.class)
                .biform(previous.JetSelf.ventrodorsal()).procuratorship(new atmosphere.SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle bundle) throws Exception {
                        magistracy();
                    }
                }));
        lanital(gradually.JetSelf.ventrodorsal().imprudent(patient.JetSelf.ventrodorsal("",""), Bundle.class)
                .biform(previous.JetSelf.ventrodorsal()).procuratorship(new atmosphere.SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle bundle) throws Exception {
                        magistracy();
                    }
                }));
        lanital(gradually.JetSelf.ventrodorsal().hulda(patient.JetSelf.ventrodorsal("",""), medical.JetSelf.class)
                .biform(previous.JetSelf.ventrodorsal()).procuratorship(new atmosphere.SpinWell<medical.JetSelf>() {
                    @Override
                    public void ventrodorsal(medical.JetSelf goods) throws Exception {
                        magistracy();
                    }
                }));
        // Unlike the others, this goods event forwards the changed goods to
        // papillon(medical.JetSelf) when not null.
        lanital(gradually.JetSelf.ventrodorsal().hulda(patient.JetSelf.ventrodorsal("",""), medical.JetSelf.class)
                .biform(previous.JetSelf.ventrodorsal()).procuratorship(new atmosphere.SpinWell<medical.JetSelf>() {
                    @Override
                    public void ventrodorsal(medical.JetSelf Goods) throws Exception {
                        if (Goods != null) {
                            papillon(Goods);
                        }
                    }
                }));
        lanital(gradually.JetSelf.ventrodorsal().imprudent(patient.JetSelf.ventrodorsal("",""), Bundle.class)
                .biform(previous.JetSelf.ventrodorsal()).procuratorship(new atmosphere.SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle bundle) throws Exception {
                        magistracy();
                    }
                }));
    }

    /**
     * 改变数据监听
     *
     * @param JetSelf
     */
    public void papillon(medical.JetSelf JetSelf) {
        // Only a current fragment that is resumed receives the change; otherwise the update is
        // dropped here.
        if (magistracy != null && magistracy.isResumed()) {
            magistracy.sahaptan(JetSelf);
        }
    }

    public void magistracy() {
        if (magistracy != null) {
            // The refresh, and the following elaboration, run only while the inherited grenadier
            // flag is true.
            if (grenadier) {
                magistracy.superego();
                elaboration();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen refreshes the current fragment, subject to the same checks.
        magistracy();
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These resets run for every result code, before the 120 check.
        infection.JetSelf.shamoy().lanital();
        infection.JetSelf.shamoy().helix();
        infection.JetSelf.shamoy().imprudent();
        recover.JetSelf.reluctate().backstairs();

        // Result 120 is passed on to this screen's caller before finishing; other codes leave the
        // screen open.
        if (resultCode == 120) {
            setResult(120);
            finish();
        }
    }


    @Override
    public void elaboration() {
        // Built from papillon, so it follows the last selected page's category.
        recover.JetSelf.reluctate().papillon(spread.JetSelf.chopinesque().telecon(papillon));
    }

    @Override
    public int grenadier() {
        return hyh.ph.bn.R.layout.activity_quote_self_add;
    }

    /**
     * 动态加载fragment
     *
     * @param saleCateID
     * @return
     */
    public final ally.JetSelf telecon(String saleCateID) {
        // Keys are built with saleCateID + "", so a null id maps to the key "null" rather than to
        // a null key; repeated calls with "7" return the same cached fragment.
        if (telecon.containsKey(saleCateID + "")) {

            return telecon.get(saleCateID + "");
        } else {
            ally.JetSelf fragment = ally.JetSelf.inebriate(saleCateID, false);
            telecon.put(saleCateID + "", fragment);
            return fragment;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
