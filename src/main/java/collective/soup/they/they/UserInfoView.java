/*
 * Custom header view that shows the signed-in user's name, an account-type badge and a level bar,
 * and routes taps on it according to the app mode. After inflation, onFinishInflate binds the
 * child views and click handlers. setAccountStaus and setKYCStatus then fill the badge and the
 * level from the shared UserManager login profile, the AppSettings mode and reputation.JetSelf.
 * Both fill methods need onFinishInflate to have run first, since they use the views it binds.
 */
package collective.soup.they.they;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;

import data.AppSettings;

import hyh.ph.bn.R;

import patient.StringCodec;

import sell.PromptDialog;

public class UserInfoView extends RelativeLayout implements View.OnClickListener {
    public ImageView editImage;

    public TextView nameText, levelText;

    public View userLayout;

    public ImageView nameTypeImage;
    public Gson gson;

    public SeekBar levelSeek;

    public String tag = StringCodec.decode("", "");

    /**
     * Kept for the Activity casts in onClick, so the view must be built with an Activity context
     * or those casts throw ClassCastException.
     */
    public Context context;

    public UserInfoView(Context context) {
        super(context);
        this.context = context;
    }

    public UserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public UserInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void setVisibility(int visibility) {
    }

    /**
     * The whole user row and the edit icon behave the same. In mode 2 a prompt dialog of type 1 is
     * shown instead of the user page, and in any other mode the user page opens.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_view_layout:
            case R.id.image_edit_view:
                if (AppSettings.getInstance().getMode() == 2) {
                    PromptDialog builder = new PromptDialog((Activity) context);
                    builder.show(1, StringCodec.decode("", ""));
                } else {
                    data.UserNavigator.openUserPage((Activity) context);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Looks up the children by id in the inflated layout. The seek bar is disabled, so it only
     * displays the level and cannot be dragged.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        userLayout = findViewById(R.id.user_view_layout);
        nameText = (TextView) findViewById(R.id.name_view);
        levelText = (TextView) findViewById(R.id.level_view_progress);

        nameTypeImage = (ImageView) findViewById(R.id.name_type_view);
        editImage = (ImageView) findViewById(R.id.image_edit_view);
        editImage.setOnClickListener(this);
        userLayout.setOnClickListener(this);

        levelSeek = (SeekBar) findViewById(R.id.level_view_seek);
        levelSeek.setEnabled(false);
        // The shared typeface is optional; without it the name keeps the layout's font.
        if (AppSettings.getInstance().typeface != null) {
            nameText.setTypeface(AppSettings.getInstance().typeface);
        }
        gson = new Gson();
    }

    /**
     * Chooses the badge from substrings of one login profile value. An empty value hides the
     * badge, and any mode other than 1 leaves the badge as it is. Otherwise the badge is shown
     * with one of five icons, and the value is then logged.
     */
    public void setAccountStaus() {
        spread.UserManager manager = spread.UserManager.getInstance();
        medical.UserProfile userLogin = manager.login;
        String accountPattern = userLogin.getString(StringCodec.decode("", ""));
        if (accountPattern.equals("")) {
            nameTypeImage.setVisibility(GONE);
            return;
        }
        // Outside mode 1 the badge keeps whatever visibility and image it already had, and nothing
        // is logged.
        if (AppSettings.getInstance().getMode() != 1) {
            return;
        }
        if (nameTypeImage != null) {
            nameTypeImage.setVisibility(VISIBLE);
        } else {
            return;
        }
        // Badge icon depends on which account type the pattern contains
        if (accountPattern.contains(StringCodec.decode("", ""))
                || accountPattern.contains(StringCodec.decode("", ""))) {
            nameTypeImage
                    .setImageBitmap(file.BitmapLoader.load(advantage.AppResources.getContext(),
                            anything.AccountIcons.primaryIcon));
        } else if (accountPattern.contains(StringCodec.decode("", ""))) {
            nameTypeImage
                    .setImageBitmap(file.BitmapLoader.load(advantage.AppResources.getContext(),
                            anything.AccountIcons.secondaryIcon));
        } else if (accountPattern.contains(StringCodec.decode("", ""))) {
            nameTypeImage
                    .setImageBitmap(file.BitmapLoader.load(advantage.AppResources.getContext(),
                            anything.AccountIcons.tertiaryIcon));
        } else {
            // No known account type matched, so the icon falls back on the AppSettings flagged
            // state.
            if (!AppSettings.getInstance().flagged) {
                nameTypeImage
                        .setImageBitmap(file.BitmapLoader.load(advantage.AppResources.getContext(),
                                anything.AccountIcons.defaultIcon));
            } else
                nameTypeImage.setImageBitmap(file.BitmapLoader.load(advantage.AppResources.getContext(), anything.AccountIcons.flaggedIcon));
        }
        production.Logger.log(tag,
                                         StringCodec.decode("", "") + userLogin
                                                                                .getString
                                                                                (StringCodec.decode("", "")));
    }

    /**
     * The level is shown only when reputation.JetSelf.backstairs is true and the mode is 1. The
     * mode and the flag are logged first in every case.
     */
    public void setKYCStatus() {
        production.Logger.print(StringCodec.decode("", "")
                + AppSettings.getInstance().getMode() + StringCodec.decode("", "") + reputation.JetSelf.backstairs);

        if (!reputation.JetSelf.backstairs) {
            return;
        }
        if (AppSettings.getInstance().getMode() != 1) {
            return;
        }
        // Levels 0 to 4 move the bar in steps of 25, so level 3 sets progress 75. Any other value
        // leaves both the text and the bar unchanged.
        switch (reputation.JetSelf.shammy()) {
            case 0:
                levelText.setText(StringCodec.decode("", ""));
                levelSeek.setProgress(0);
                break;
            case 1:
                levelText.setText(StringCodec.decode("", ""));
                levelSeek.setProgress(25);
                break;
            case 2:
                levelText.setText(StringCodec.decode("", ""));
                levelSeek.setProgress(50);
                break;
            case 3:
                levelText.setText(StringCodec.decode("", ""));
                levelSeek.setProgress(75);
                break;
            case 4:
                levelText.setText(StringCodec.decode("", ""));
                levelSeek.setProgress(100);
                break;
            default:
                break;
        }
    }
}
