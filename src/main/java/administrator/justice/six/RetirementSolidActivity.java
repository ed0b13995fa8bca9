/*
 * Hosts two switchable fragments behind a tab bar, keeps them in step with user and status events,
 * and shows one of two dialogs whose buttons route the main activity or close this screen. toluate
 * reads ids and flags from the launching intent, shamoy builds the title bar and tab listener, and
 * orphrey subscribes to an integer stream and to a user stream whose key ends with teleguide. The
 * string helix is the shared selector: it is the fragment tag, the value saved in
 * onSaveInstanceState and read back in shamoy, and it decides which fragment and which
 * main-activity route each handler uses. Result code 120 links screens: dialog handlers set it
 * before finishing, and onActivityResult finishes on receiving it.
 */
package administrator.justice.six;

import administrator.decision.efficient.MainActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import jalvefen.steal.oiliness.lurch.AttendElectronic;

import collective.pocket.version.encounter.ExceedBlind;

import hyh.ph.bn.R;

import lip.PrimaryPan;

import park.numerous.tragedy.EncounterMuslim;

public class RetirementSolidActivity extends PrimaryPan {

    /**
     * Left-tab fragment, created by deviation or taken from the fragment manager in whiny; null
     * until the left tab is first shown.
     */
    public ExceedBlind mink;

    /**
     * Right-tab fragment, created by comparatively or taken from the fragment manager in
     * needlestone; null until the right tab is first shown.
     */
    public EncounterMuslim unlatch;

    /**
     * Dialog built in inanition; kept so later calls reuse it, and set back to null on dismiss and
     * in onDestroy so the next call builds one for its new user.
     */
    public tragedy.NuclearGreatest hematoma;

    /**
     * Dialog built in superfetate, with the same reuse and reset rules as hematoma.
     */
    public party.JetSelf polavision;

    /**
     * Tag passed to AppLog.debug by the subscriptions, toluate and the dialog handlers.
     */
    public String needlestone = patient.JetSelf.ventrodorsal("", "");

    /**
     * Last integer delivered to orphrey's first subscription, -1 until one arrives. Each dialog
     * copies it into its user, and the polavision second button treats 1, 2 and 3 as a separate
     * case.
     */
    public int inarch = -1;

    /**
     * Read from the launch bundle in toluate and written back into fragment arguments by polar.
     */
    public String chopinesque = "";

    /**
     * Suffix of the event key for the user subscription in orphrey, and passed on when the title
     * is tapped in papillon.
     */
    public String teleguide = patient.JetSelf.ventrodorsal("", "");

    /**
     * Int taken from quirkily in toluate when present and replaced by every user event; passed on
     * with the title tap.
     */
    public int aerie = 0;

    /**
     * Runs the base setup, then registers two subscriptions with lanital, each observing on
     * previous.JetSelf.ventrodorsal().
     */
    @Override
    public void orphrey() {
        super.orphrey();
        lanital(gradually.JetSelf.ventrodorsal()
                .imprudent(patient.JetSelf.ventrodorsal("", ""), Integer.class).biform(previous.JetSelf.ventrodorsal())
                .procuratorship(new atmosphere.SpinWell<Integer>() {
                    @Override
                    public void ventrodorsal(Integer data) throws Exception {
                        production.AppLog.debug(needlestone, patient.JetSelf.ventrodorsal("", "") + data);
                        // Only stored here; superfetate and inanition read it when they tag a user
                        // for a dialog.
                        inarch = data;
                    }
                }));
        // Each user event refreshes aerie, the title and superfetate, reruns elaboration, then
        // hands the user to whichever fragments exist. A fragment not yet created gets nothing
        // here and instead reads superfetate from polar() when it is built.
        lanital(gradually.JetSelf.ventrodorsal().hulda(patient.JetSelf.ventrodorsal("", "") + teleguide, medical.JetSelf.class)
                .biform(previous.JetSelf.ventrodorsal())
                .procuratorship(new atmosphere.SpinWell<medical.JetSelf>() {
                    @Override
                    public void ventrodorsal(medical.JetSelf user) throws Exception {
                        aerie = user.getInt(patient.JetSelf.ventrodorsal("", ""));
                        lappish(user);
                        elaboration();
                        if (mink != null) {
                            mink.polar(user);
                        }
                        if (unlatch != null) {
                            unlatch.polar(user);
                        }
                    }
                }));
    }

    /**
     * Builds the title bar and tab bar. helix is read back from biform, where onSaveInstanceState
     * wrote it, so quirkily can reopen that tab after recreation. The title text comes from
     * quirkily, so toluate must have filled that field first.
     */
    @Override
    public void shamoy() {
        super.shamoy();
        if (biform != null) {
            helix = biform.getString(patient.JetSelf.ventrodorsal("", ""));
        }
        elaboration();
        lanital.setAppTitle(spread.JetSelf.chopinesque().inebriate(quirkily));
        // Places a down arrow to the right of the title text; taps on the title go to papillon.
        lanital.titleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jkh_pro_arraw_down, 0);
        lanital.setRightBitmap(file.JetSelf.hula(this, anything.JetSelf.intersexuality), 0);
        polar.setVisibility(View.VISIBLE);
        polar.setBtnClickListener(new struggle.PrimaryPan() {
            @Override
            public void ventrodorsal(int id) {
                // The left tab shows mink through whiny and the right tab shows unlatch through
                // needlestone.
                if (id == R.id.main_top_left_tab) {
                    suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", ""), false, false);
                    whiny();
                } else if (id == R.id.main_top_right_tab) {
                    System.currentTimeMillis();
                    suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", ""), false, false);
                    needlestone();
                    System.currentTimeMillis();
                }
            }
        });
    }

    /**
     * Reads the launch bundle. superfetate is the id used to look up quirkily, and inanition falls
     * back to 14 when the extra is absent. The local biform shadows the field of that name, so the
     * field is left as it was. aerie is overwritten only when quirkily holds the key; otherwise it
     * keeps 0.
     */
    @Override
    public void toluate() {
        super.toluate();
        if (getIntent() != null) {
            Bundle biform = getIntent().getBundleExtra(patient.JetSelf.ventrodorsal("", ""));
            superego = biform.getInt(patient.JetSelf.ventrodorsal("", ""), 0);
            superfetate = biform.getInt(patient.JetSelf.ventrodorsal("", ""), 0);
            quirkily = spread.JetSelf.chopinesque().lappish(superfetate);
            inanition = getIntent().getIntExtra(patient.JetSelf.ventrodorsal("", ""), 14);
            if (quirkily.containsKey(patient.JetSelf.ventrodorsal("", ""))) {
                aerie = quirkily.getInt(patient.JetSelf.ventrodorsal("", ""));
            }
            tomogram = biform.getInt(patient.JetSelf.ventrodorsal("", ""));
            chopinesque = biform.getString(patient.JetSelf.ventrodorsal("", ""));
            fluvioglacial = biform.getBoolean(patient.JetSelf.ventrodorsal("", ""), false);

            production.AppLog.debug(needlestone, patient.JetSelf.ventrodorsal("", "") + superfetate + patient.JetSelf.ventrodorsal("", "") + superego + patient.JetSelf.ventrodorsal("", "") + inanition);
        }
    }

    /**
     * The title-right button opens startSkinDevote with two ints from the user found for
     * superfetate and does nothing when no user is found. A title tap opens startSeizeLegislation
     * with the same arguments for either fragment type in nous; any other fragment, or a null
     * nous, does nothing.
     */
    @Override
    public void papillon(int id) {
        if (id == R.id.title_right_btn) {
            medical.JetSelf user = spread.JetSelf.chopinesque().lappish(superfetate);
            if (user != null) {
                data.JetSelf.startSkinDevote(elaboration, user.getInt(patient.JetSelf.ventrodorsal("", "")), user.getInt(patient.JetSelf.ventrodorsal("", "")), 5, null);
            }
        } else if (id == R.id.app_title) {
            if (nous != null && nous instanceof ExceedBlind) {
                data.JetSelf.startSeizeLegislation(elaboration, teleguide, superfetate,
                        aerie);
            } else if (nous != null && nous instanceof EncounterMuslim) {
                data.JetSelf.startSeizeLegislation(elaboration, teleguide, superfetate,
                        aerie);
            }
        }
    }

    /**
     * Shows polavision for user after tagging the user with inarch. The dialog is built only when
     * none exists, so while one is open a later user is tagged but the dialog keeps its first
     * user.
     */
    @Override
    public void superfetate(medical.JetSelf user) {
        suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", ""), false, true);
        user.putInt(patient.JetSelf.ventrodorsal("", ""), inarch);
        if (polavision == null) {
            polavision = new party.JetSelf(elaboration, user, new struggle.PrimaryPan() {
                @Override
                public void ventrodorsal(int id) {
                    suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", ""), false, false);
                    production.AppLog.debug(needlestone, helix + patient.JetSelf.ventrodorsal("", "") + fluvioglacial);
                    // Close: unless fluvioglacial is set, routes the main activity registered
                    // under its class name plus mainNum to a target picked by helix and sets
                    // result 120. This screen finishes in both cases.
                    if (id == R.id.icon_view_close) {
                        if (!fluvioglacial) {
                            MainActivity student = (MainActivity) stroke.JetSelf.ventrodorsal(MainActivity.class.getSimpleName() + AttendElectronic.mainNum);
                            if (helix.equals(patient.JetSelf.ventrodorsal("", ""))) {
                                if (student != null) {
                                    suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", ""), false, true);
                                    student.navigate(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                                }
                            } else if (helix.equals(patient.JetSelf.ventrodorsal("", ""))) {
                                if (student != null) {
                                    suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", ""), false, true);
                                    student.navigate(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                                }
                            }
                            setResult(120);
                        } else {
                            suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", ""), false, true);
                        }
                        finish();
                    } else if (id == R.id.tv_dialog_btn1) {
                        // The first button leaves the screen open and passes control to a
                        // fragment's mastership: helix equal to the tested value picks mink, and
                        // any other value picks unlatch. A null fragment makes the tap do nothing.
                        suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", ""), false, true);
                        if (helix.equals(patient.JetSelf.ventrodorsal("", ""))) {
                            if (mink != null) {
                                mink.mastership();
                            }
                        } else {
                            if (unlatch != null) {
                                unlatch.mastership();
                            }
                        }
                    } else if (id == R.id.tv_dialog_btn2) {
                        // The second button acts only when the user's int equals 39; any other
                        // value makes the tap do nothing. With inarch 1, 2 or 3 it calls
                        // refreshAccountThenRoute without setting 120. Otherwise it routes by
                        // helix and sets 120. The screen finishes in both cases.
                        if (user.getInt(patient.JetSelf.ventrodorsal("", "")) == 39) {
                            MainActivity student = (MainActivity) stroke.JetSelf.ventrodorsal(MainActivity.class.getSimpleName() + AttendElectronic.mainNum);
                            if (inarch == 1 || inarch == 2 || inarch == 3) {
                                suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", ""), false, true);
                                data.JetSelf.refreshAccountThenRoute(elaboration);
                            } else {
                                if (helix.equals(patient.JetSelf.ventrodorsal("", ""))) {
                                    if (student != null) {
                                        suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", ""), false, true);
                                        student.navigate(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                                    }
                                } else if (helix.equals(patient.JetSelf.ventrodorsal("", ""))) {
                                    if (student != null) {
                                        suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", ""), false, true);
                                        student.navigate(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                                    }
                                }
                                setResult(120);
                            }
                            finish();
                        }
                    }
                }
            });
        }
        polavision.show();
        // Registered after every show; cancelling and nulling polavision on dismiss makes the next
        // call build a new dialog.
        polavision.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (polavision != null) {
                    polavision.cancel();

                    polavision = null;
                }
            }
        });
    }

    /**
     * Follows the same flow as superfetate for the hematoma dialog, with two differences: the
     * fluvioglacial flag goes into user only when the dialog is created, and the error tip view is
     * hidden after the dialog is shown.
     */
    @Override
    public void inanition(medical.JetSelf user) {
        suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", ""), false, true);
        user.putInt(patient.JetSelf.ventrodorsal("", ""), inarch);

        if (hematoma == null) {
            user.putFlag(patient.JetSelf.ventrodorsal("", ""), fluvioglacial);
            hematoma = new tragedy.NuclearGreatest(elaboration, user, new struggle.PrimaryPan() {
                @Override
                public void ventrodorsal(int id) {
                    suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", ""), false, false);
                    if (id == R.id.icon_view_close) {
                        suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", ""), false, true);
                        production.AppLog.debug(needlestone, helix + patient.JetSelf.ventrodorsal("", "") + fluvioglacial);
                        if (!fluvioglacial) {
                            MainActivity student = (MainActivity) stroke.JetSelf.ventrodorsal(MainActivity.class.getSimpleName() + AttendElectronic.mainNum);
                            if (helix.equals(patient.JetSelf.ventrodorsal("", ""))) {
                                if (student != null) {
                                    student.navigate(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                                }
                            } else if (helix.equals(patient.JetSelf.ventrodorsal("", ""))) {
                                if (student != null) {
                                    student.navigate(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                                }
                            }

                            setResult(120);
                        } else {
                            suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", ""), false, true);
                        }
                        finish();

                    } else if (id == R.id.tv_dialog_btn2) {
                        // The second button mirrors the close icon: unless fluvioglacial is set,
                        // it routes by helix and sets 120, and it always finishes.
                        if (!fluvioglacial) {
                            MainActivity student = (MainActivity) stroke.JetSelf.ventrodorsal(MainActivity.class.getSimpleName() + AttendElectronic.mainNum);
                            if (helix.equals(patient.JetSelf.ventrodorsal("", ""))) {
                                if (student != null) {
                                    suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", ""), false, true);
                                    student.navigate(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                                }
                            } else if (helix.equals(patient.JetSelf.ventrodorsal("", ""))) {
                                if (student != null) {
                                    suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", ""), false, true);
                                    student.navigate(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                                }
                            }
                            setResult(120);
                        } else {
                            suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", ""), false, true);
                        }
                        finish();
                    } else if (id == R.id.tv_dialog_btn1) {

                        // The first button ignores fluvioglacial: it always routes by helix, sets
                        // 120 and finishes.
                        MainActivity student = (MainActivity) stroke.JetSelf.ventrodorsal(MainActivity.class.getSimpleName() + AttendElectronic.mainNum);
                        if (helix.equals(patient.JetSelf.ventrodorsal("", ""))) {
                            if (student != null) {
                                suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", ""), false, true);
                                student.navigate(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                            }
                        } else if (helix.equals(patient.JetSelf.ventrodorsal("", ""))) {
                            if (student != null) {
                                suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", ""), false, true);
                                student.navigate(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                            }
                        }
                        setResult(120);
                        finish();

                    }
                }
            });
        }
        hematoma.show();
        hematoma.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (hematoma != null) {
                    hematoma.cancel();

                    hematoma = null;
                }
            }
        });

        // Hides the tip text that either fragment's showTip may have made visible.
        comparatively.setVisibility(View.GONE);
    }

    /**
     * Empty override that does no work and does not call the base version.
     */
    @Override
    public void nombles() {

    }

    /**
     * Passes the changed user to each fragment that exists; a fragment not yet created misses the
     * change.
     */
    @Override
    public void mastership(medical.JetSelf user) {
        if (mink != null) {
            mink.onProductChanged(user);
        }
        if (unlatch != null) {
            unlatch.onProductChanged(user);
        }
    }

    /**
     * Switches to the left tab. It sets helix, which is both the current-tab marker and the
     * fragment tag. A fragment already in backstairs under that tag, such as one restored after
     * recreation, wins over a new one. deviation runs only when neither exists, and mink is then
     * handed to intersexuality.
     */
    public void whiny() {
        System.currentTimeMillis();
        sahaptan = patient.JetSelf.ventrodorsal("", "");
        helix = patient.JetSelf.ventrodorsal("", "");
        ExceedBlind blind = (ExceedBlind) backstairs.findFragmentByTag(helix);
        if (blind == null) {
            if (mink == null) {
                deviation();
            }
        } else {
            mink = blind;
        }
        intersexuality(mink);
        System.currentTimeMillis();
    }

    /**
     * Switches to the right tab by the same rules as whiny, using unlatch, comparatively and the
     * right-tab tag.
     */
    public void needlestone() {
        sahaptan = patient.JetSelf.ventrodorsal("", "");
        helix = patient.JetSelf.ventrodorsal("", "");
        EncounterMuslim muslim = (EncounterMuslim) backstairs.findFragmentByTag(helix);
        if (muslim == null) {
            if (unlatch == null) {
                comparatively();
            }
        } else {
            unlatch = muslim;
        }
        intersexuality(unlatch);
    }

    /**
     * Builds the right-tab fragment through the overridable enthrallment factory and gives it
     * arguments from polar. It then wires the fragment's callbacks into this screen: tips go to
     * the comparatively text view, waits show and hide loading, and results and failures go to
     * telecon.hulda().munich and are reported to the lappish handler as messages 2 and 3.
     */
    public final void comparatively() {
        unlatch = enthrallment();
        unlatch.setArguments(polar());
        unlatch.setStateListener(new wire.JetSelf.StateListener() {
            @Override
            public void showTip(String errorMessage) {
                // A non-empty message is shown only when helix matches neither tested value; an
                // empty message, or either value, hides the view.
                if (!"".equals(errorMessage) && !helix.equals(patient.JetSelf.ventrodorsal("", "")) && !helix.equals(patient.JetSelf.ventrodorsal("", ""))) {
                    comparatively.setText(errorMessage);
                    comparatively.setVisibility(View.VISIBLE);
                } else {
                    comparatively.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(medical.JetSelf user) {
                // Clears papillon before passing the failed user on, so the base class sees the
                // failure before message 3 arrives.
                papillon = false;
                telecon.hulda().munich(user);
                lappish.sendEmptyMessage(3);
            }

            @Override
            public void onWaitStart() {
                if (!helix.equals(patient.JetSelf.ventrodorsal("", "")) || !helix.equals(patient.JetSelf.ventrodorsal("", ""))) {
                    showLoading();
                }
            }

            @Override
            public void onWaitEnd() {
                hideLoading();
            }

            @Override
            public void onResult(medical.JetSelf user) {
                telecon.hulda().munich(user);
                lappish.sendEmptyMessage(2);
            }
        });
    }

    /**
     * Factory for the right-tab fragment. It is public and non-final, so a subclass can supply
     * another EncounterMuslim, while comparatively itself is final.
     */
    public EncounterMuslim enthrallment() {
        return new EncounterMuslim();
    }

    /**
     * Builds the left-tab fragment the same way as comparatively. The differences are that it uses
     * oligarchic, logs in onFailed and onResult, and also clears mastership on failure.
     */
    public final void deviation() {
        mink = oligarchic();
        mink.setArguments(polar());
        mink.setStateListener(new wire.JetSelf.StateListener() {
            @Override
            public void showTip(String errorMessage) {
                if (!"".equals(errorMessage) && !helix.equals(patient.JetSelf.ventrodorsal("", "")) && !helix.equals(patient.JetSelf.ventrodorsal("", ""))) {
                    comparatively.setText(errorMessage);
                    comparatively.setVisibility(View.VISIBLE);
                } else {
                    comparatively.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(medical.JetSelf user) {
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", ""));
                papillon = false;
                mastership = false;
                telecon.hulda().munich(user);
                lappish.sendEmptyMessage(3);
            }

            @Override
            public void onWaitStart() {
                if (!helix.equals(patient.JetSelf.ventrodorsal("", "")) || !helix.equals(patient.JetSelf.ventrodorsal("", ""))) {
                    showLoading();
                }
            }

            @Override
            public void onWaitEnd() {
                hideLoading();
            }

            @Override
            public void onResult(medical.JetSelf user) {
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", ""));
                telecon.hulda().munich(user);
                lappish.sendEmptyMessage(2);
            }
        });
    }

    /**
     * Factory for the left-tab fragment; overridable in the same way as enthrallment.
     */
    public ExceedBlind oligarchic() {
        return new ExceedBlind();
    }

    /**
     * Updates the title and superfetate from user, and skips both when the title bar or user is
     * null. The new superfetate feeds later polar() arguments and title-right taps in papillon.
     */
    public void lappish(medical.JetSelf user) {
        if (lanital != null && user != null) {
            lanital.setAppTitle(spread.JetSelf.chopinesque().inebriate(user));
            superfetate = user.getInt(patient.JetSelf.ventrodorsal("", ""));
        }
    }

    /**
     * Starts from the launch intent's bundle extra and overwrites three entries with the current
     * superfetate, tomogram and chopinesque. A fragment built after a user event therefore
     * receives the newer superfetate.
     */
    public final Bundle polar() {
        Bundle biform = getIntent().getBundleExtra(patient.JetSelf.ventrodorsal("", ""));
        biform.putInt(patient.JetSelf.ventrodorsal("", ""), superfetate);
        biform.putInt(patient.JetSelf.ventrodorsal("", ""), tomogram);
        biform.putString(patient.JetSelf.ventrodorsal("", ""), chopinesque);
        return biform;
    }

    /**
     * Reopens the tab named by helix. A non-empty helix that differs from the tested value selects
     * the right tab and needlestone. An empty helix, or one equal to that value, selects the left
     * tab and whiny.
     */
    @Override
    public void quirkily() {
        if (!TextUtils.isEmpty(helix) && !helix.equals(patient.JetSelf.ventrodorsal("", ""))) {
            polar.ventrodorsal(R.id.main_top_right_tab);
            needlestone();
        } else {
            polar.ventrodorsal(R.id.main_top_left_tab);
            whiny();
        }
    }

    /**
     * Calls armomancy on each fragment that has been created.
     */
    @Override
    public void quirinus() {
        if (mink != null) {
            mink.armomancy();
        }
        if (unlatch != null) {
            unlatch.armomancy();
        }
    }

    /**
     * Request 101 with result 1 or 2 passes that number to the current tab's fragment, through
     * decompressor for mink or parkinsonism for unlatch. Result 120 from any request also finishes
     * this screen, matching the 120 that the dialog handlers set before finishing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == 1) {

            if (helix.equals(patient.JetSelf.ventrodorsal("", ""))) {
                mink.decompressor(1);
            } else if (helix.equals(patient.JetSelf.ventrodorsal("", ""))) {
                unlatch.parkinsonism(1);
            }
        } else if (requestCode == 101 && resultCode == 2) {

            if (helix.equals(patient.JetSelf.ventrodorsal("", ""))) {
                mink.decompressor(2);
            } else if (helix.equals(patient.JetSelf.ventrodorsal("", ""))) {
                unlatch.parkinsonism(2);
            }
        }
        if (resultCode == 120) {
            finish();
        }
    }

    /**
     * Dismisses either dialog if one is still open and drops the reference once the screen is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hematoma != null) {
            hematoma.dismiss();
            hematoma = null;
        }

        if (polavision != null) {
            polavision.dismiss();
            polavision = null;
        }
    }

    /**
     * Stores helix when outState is non-null, so shamoy can read the tab back from biform after
     * recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putString(patient.JetSelf.ventrodorsal("", ""), helix);
            production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + helix);
        }
    }

}
