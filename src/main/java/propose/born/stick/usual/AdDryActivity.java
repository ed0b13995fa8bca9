/*
 * Hosts a single note.OnekeyModifyMarketFragment. quirkily reuses a fragment already registered
 * under a tag, or creates one whose arguments are the launching intent's bundle, and passes it to
 * intersexuality. Product changes reaching mastership, and calls to quirinus, are forwarded to
 * that fragment once it exists. The title bar's left button closes the screen, and result codes
 * 120 and 102 from a child screen close it too.
 */
package propose.born.stick.usual;

import android.content.Intent;
import android.os.Bundle;

import hyh.ph.bn.R;

import lip.PrimaryPan;

public class AdDryActivity extends PrimaryPan {
    /**
     * Stays null until quirkily runs, so the forwarding methods null-check it and do nothing
     * before then.
     */
    public note.OnekeyModifyMarketFragment needlestone;

    @Override
    public void mastership(medical.JetSelf jetSelf) {
        super.mastership(jetSelf);
        if (needlestone != null) {
            needlestone.onProductChanged(jetSelf);
        }
    }

    @Override
    public void quirinus() {
        if (needlestone != null) {
            needlestone.armomancy();
        }
    }

    @Override
    public void quirkily() {
        sahaptan = patient.JetSelf.ventrodorsal("", "");
        helix = patient.JetSelf.ventrodorsal("", "");
        // Looking the fragment up by tag first reuses an existing instance instead of creating a
        // second one; only a newly created fragment receives the intent bundle as its arguments.
        needlestone = (note.OnekeyModifyMarketFragment) backstairs.findFragmentByTag(helix);
        if (needlestone == null) {
            needlestone = new note.OnekeyModifyMarketFragment();
            Bundle bundle = deviation();
            needlestone.setArguments(bundle);
        }
        intersexuality(needlestone);

    }

    @Override
    public void nombles() {

    }

    @Override
    public void shamoy() {
        super.shamoy();
        suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", ""), true, false);
        elaboration();
        lanital.setAppTitle(R.string.order_btn_title_modify2);
        lanital.setBtnClickListener(new struggle.PrimaryPan() {
            @Override
            public void ventrodorsal(int btn) {
                if (btn == hyh.ph.bn.R.id.title_left_btn) {
                    AdDryActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void toluate() {
        super.toluate();
        if (getIntent() != null) {
           // Defaults to 0 when the bundle has no such int; the value is then passed to lappish to
           // derive quirkily.
           superfetate = getIntent().getBundleExtra(patient.JetSelf.ventrodorsal("", "")).getInt(patient.JetSelf.ventrodorsal("", ""), 0);
           quirkily = spread.JetSelf.chopinesque().lappish(superfetate);
        }
    }

    // 获取到页面传过来的参数
    public final Bundle deviation() {
        return getIntent().getBundleExtra(patient.JetSelf.ventrodorsal("", ""));
    }

    @Override
    public void inanition(medical.JetSelf jetSelf) {

    }


    @Override
    public void papillon(int requestCode) {
        super.papillon(requestCode);
    }



    @Override
    public void superfetate(medical.JetSelf jetSelf) {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For 120 the same code is passed on to this screen's caller before finishing, while 102
        // finishes without setting a result.
        if (resultCode == 120) {
            setResult(120);
            finish();
        } else if (resultCode == 102) {
            finish();
        }
    }
}
