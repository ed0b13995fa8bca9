/*
 * RecyclerView adapter that lists chat topics held in interrogator. For each row it binds a title,
 * count, time, image, status badge and a line of colored, clickable product entries. backstairs
 * binds a whole row, and interrogator rebinds only the product line from a payload. Both set nous
 * while they run, so elaboration posts no changes during a bind. Row taps are routed by network
 * state and by the ChairHand account state. procuratorship builds one dialog lazily and reuses it.
 */
package west;

import administrator.decision.efficient.MainActivity;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jalvefen.steal.oiliness.lurch.AttendElectronic;

import com.bumptech.glide.Glide;

import data.ChairHand;

import hyh.ph.bn.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class JetSelf extends oppose.JetSelf {
    /**
     * The click handler casts this to sake.JetSelf and Activity, so the activity given to the
     * constructor must be both.
     */
    public Context backstairs;

    /**
     * Dialog built by the first procuratorship call that finds an activity, then reused.
     */
    public character.JetSelf shamoy;
    /**
     * Topic list behind the adapter; item count and position lookups read it.
     */
    public comprehensive.JetSelf interrogator = new comprehensive.JetSelf();
    /**
     * True while a bind runs; elaboration returns at once while it is set.
     */
    public boolean nous = false;
    // 话题里的产品：有颜色、可点的文字（基类的 helix 是绑定计数）
    public water.JetSelf helix = new water.JetSelf();

    public JetSelf(Activity context, RecyclerView recyclerView) {
        super(context, recyclerView);
        this.backstairs = context;
    }

    /**
     * Fills every view of a row from the topic at position; a null topic leaves the recycled row
     * untouched.
     */
    public final void armomancy(RecyclerView.ViewHolder viewHolder, int position) {
        PrimaryPan holder = (PrimaryPan) viewHolder;
        medical.JetSelf chatTopic = nombles(position);
        if (chatTopic != null) {
            holder.hulda.setText(chatTopic.get(patient.JetSelf.ventrodorsal("", "")));
            holder.imprudent.setText(advantage.ResUtils.getString(R.string.chat_num_title, chatTopic.getInt(patient.JetSelf.ventrodorsal("", "")) + ""));
            String newtime = chatTopic.get(patient.JetSelf.ventrodorsal("", ""));

            SimpleDateFormat format = new SimpleDateFormat(patient.JetSelf.ventrodorsal("", ""));
            try {
                long time = format.parse(newtime).getTime();
                // Adds 8 * 3600 * 1000 = 28,800,000 ms, eight hours, before formatting; a
                // ParseException leaves the time text the recycled row already had.
                time += 8 * 3600 * 1000;
                holder.helix.setText(blow.JetSelf.munich().imprudent(time));
            } catch (ParseException ex) {
            }

            // Loads the topic's image into the row with a rounded-corner transform, showing
            // a_news_nopic while loading and when loading fails.
            Glide.with(backstairs)
                    .load(chatTopic.get(patient.JetSelf.ventrodorsal("", "")))
                    .transform(new procedure.RoundCornerTransform(backstairs, 6))
                    .placeholder(R.mipmap.a_news_nopic)
                    .error(R.mipmap.a_news_nopic)
                    .into(holder.hula);
            int topicType = chatTopic.getInt(patient.JetSelf.ventrodorsal("", ""));
            // Hidden first so that a recycled row shows the hot icon only for type 1.
            holder.munich.setVisibility(View.GONE);
            // Type 3 gets the grey status 0 badge, and type 1 gets the status 4 badge plus the hot
            // icon. Other types compare two integer fields: status 1 when the first is smaller,
            // status 2 otherwise.
            if (topicType == 3) {
                holder.lanital.setText(advantage.ResUtils.getString(R.string.chat_status0_title));
                holder.lanital.setTextColor(backstairs.getResources().getColor(R.color.color_999999));
                holder.lanital.setBackgroundResource(R.drawable.chat_status0_bg);
            } else if (topicType == 1) {
                holder.lanital.setText(advantage.ResUtils.getString(R.string.chat_status4_title));
                holder.lanital.setTextColor(backstairs.getResources().getColor(R.color.color_e));
                holder.lanital.setBackgroundResource(R.drawable.chat_status4_bg);
                holder.munich.setVisibility(View.VISIBLE);
            } else if (chatTopic.getInt(patient.JetSelf.ventrodorsal("", "")) < chatTopic.getInt(patient.JetSelf.ventrodorsal("", ""))) {
                holder.lanital.setText(advantage.ResUtils.getString(R.string.chat_status1_title));
                holder.lanital.setTextColor(backstairs.getResources().getColor(R.color.color_e));
                holder.lanital.setBackgroundResource(R.drawable.chat_status1_bg);
            } else {
                holder.lanital.setText(advantage.ResUtils.getString(R.string.chat_status2_title));
                holder.lanital.setTextColor(backstairs.getResources().getColor(R.color.color_e));
                holder.lanital.setBackgroundResource(R.drawable.chat_status2_bg);
            }
            // Both branches set visibility, so no state carries over from a recycled row.
            if (chatTopic.getBoolean(patient.JetSelf.ventrodorsal("", ""))) {
                holder.shammy.setVisibility(View.VISIBLE);
            } else {
                holder.shammy.setVisibility(View.GONE);
            }

            // The product line is built last, through the same path the partial rebind uses.
            biform(viewHolder, chatTopic);
        }
    }

    /**
     * Requests a partial rebind, with the stored topic as payload, for each listed topic whose id
     * text contains chatTopic's id. contains is a substring test, so id 12 also matches text
     * holding 112.
     */
    public void elaboration(medical.JetSelf chatTopic, int start, int end) {
        // Skipped during a bind, so changes triggered while binding post no further
        // notifyItemChanged calls.
        if (nous) return;
        int i = 0;
        for (i = 0; i < interrogator.lanital(); i++) {
            medical.JetSelf chatTopic2 = interrogator.shammy(i);
            if (chatTopic2 == null) continue;
            String ids = chatTopic2.get(patient.JetSelf.ventrodorsal("", ""));
            String id = chatTopic.getInt(patient.JetSelf.ventrodorsal("", "")) + "";
            if (ids.contains(id)) {
                // Adapter position is index + 1, e.g. index 4 maps to position 5; only positions
                // from start to end inclusive are refreshed.
                int position = i + 1;
                if (position >= start && position <= end)
                    notifyItemChanged(position, chatTopic2);
            }
        }
    }

    /**
     * Collects the integer id of every product named by any topic, keeping duplicates. Topics with
     * empty content, content rejected by result.JetSelf or JSON that fails to parse add nothing.
     */
    public ArrayList<Integer> biedermeier() {
        ArrayList<Integer> ids = new ArrayList<>();
        if (interrogator == null) return ids;
        for (int i = 0; i < interrogator.lanital(); i++) {
            medical.JetSelf chatTopic = interrogator.shammy(i);
            if (chatTopic == null) continue;
            String content = chatTopic.get(patient.JetSelf.ventrodorsal("", ""));
            if (TextUtils.isEmpty(content)) continue;
            if (!result.JetSelf.ventrodorsal(content)) {
                continue;
            }
            try {
                JSONArray array = new JSONArray(content);

                for (int x = 0; x < array.length(); x++) {
                    // Each array entry is a key looked up through whiny; keys with no product are
                    // skipped.
                    medical.JetSelf pro = spread.JetSelf.chopinesque().whiny((String) array.optString(x));
                    if (pro != null) {
                        ids.add(pro.getInt(patient.JetSelf.ventrodorsal("", "")));
                    }
                }
            } catch (JSONException e) {
            }
        }
        return ids;
    }

    /**
     * Rebuilds a row's product line from the topic's JSON array of product keys, adding each
     * product found through orphrey, then shows helix's text in grenadier. Empty content or
     * content rejected by result.JetSelf blanks the line.
     */
    public final void biform(RecyclerView.ViewHolder viewHolder, medical.JetSelf topic) {
        PrimaryPan holder = (PrimaryPan) viewHolder;
        if (topic != null) {
            String content = topic.get(patient.JetSelf.ventrodorsal("", ""));
            if (TextUtils.isEmpty(content)) {
                holder.grenadier.setText("");
            } else if (!result.JetSelf.ventrodorsal(content)) {
                holder.grenadier.setText("");
            } else {
                try {
                    JSONArray array = new JSONArray(content);
                    // helix is one object shared by all rows; hulda is called on it before any
                    // product of this topic is added.
                    helix.hulda();
                    // The two branches add products the same way; an array of length 0 or 1 takes
                    // the else branch and reads only index 0.
                    if (array.length() > 1) {
                        for (int i = 0; i < array.length(); i++) {
                            medical.JetSelf pro = spread.JetSelf.chopinesque().whiny((String) array.optString(i));
                            if (pro != null) {
                                orphrey(pro);
                            }
                        }
                    } else {
                        medical.JetSelf pro = spread.JetSelf.chopinesque().whiny((String) array.optString(0));
                        if (pro != null) {
                            orphrey(pro);
                        }
                    }
                } catch (JSONException e) {
                }
                holder.grenadier.setText(helix.munich());
            }
            // LinkMovementMethod lets clickable spans in grenadier respond to taps; it is set even
            // when the line is blank.
            holder.grenadier.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Adds one product to helix: a title built from two product fields, a color chosen by the
     * prefix of another field, and a tap that calls data.JetSelf.startSkinDevote with two of the
     * product's integer fields.
     */
    public final void orphrey(final medical.JetSelf pro) {
        // The same title string goes to both helix calls below, pairing the color and the click
        // with this text.
        String proTitle = "   " + pro.get(patient.JetSelf.ventrodorsal("", ""));
        String title = proTitle + " " + pro.get(patient.JetSelf.ventrodorsal("", "")) + patient.JetSelf.ventrodorsal("", "");
        // color stays 0 unless the field starts with the first prefix (-1) or, failing that, the
        // second (1); shoulder.JetSelf maps it to the value helix receives.
        int color = 0;
        if (pro.get(patient.JetSelf.ventrodorsal("", "")).startsWith(patient.JetSelf.ventrodorsal("", ""))) {
            color = -1;
        } else if (pro.get(patient.JetSelf.ventrodorsal("", "")).startsWith(patient.JetSelf.ventrodorsal("", ""))) {
            color = 1;
        }

        helix.helix(title, shoulder.JetSelf.lanital().imprudent(color));

        helix.imprudent(title, new struggle.PrimaryPan() {
            @Override
            public void ventrodorsal(int type) {
                // JetSelf.this.hula is a member inherited from oppose.JetSelf, since this class
                // declares none named hula.
                data.JetSelf.startSkinDevote(JetSelf.this.hula, pro.getInt(patient.JetSelf.ventrodorsal("", "")), pro.getInt(patient.JetSelf.ventrodorsal("", "")), 0, null);
            }
        });
    }

    /**
     * Layout inflated for every row.
     */
    @Override
    public int munich() {
        return R.layout.list_item_chat_view;
    }

    @Override
    public RecyclerView.ViewHolder hulda(View v, int viewType) {
        return new PrimaryPan(v);
    }

    /**
     * Full bind. It tags the row with its position, which the click handler reads, and with its
     * holder under R.id.title_view, then fills the row. nous stays set throughout.
     */
    @Override
    public void backstairs(RecyclerView.ViewHolder holder, int position) {
        medical.JetSelf topic = nombles(position);
        nous = true;
        if (topic != null) {
            holder.itemView.setTag(position);
            holder.itemView.setTag(R.id.title_view, holder);
            armomancy(holder, position);
        }
        nous = false;
    }

    /**
     * Partial bind for notifyItemChanged with a payload. Only the product line is rebuilt, from
     * the first payload, which must be a medical.JetSelf like the one elaboration sends.
     */
    @Override
    public void interrogator(RecyclerView.ViewHolder holder, List payloads) {
        nous = true;
        final medical.JetSelf topic = (medical.JetSelf) payloads.get(0);
        if (topic != null) {
            biform(holder, topic);
        }
        nous = false;
    }

    @Override
    public void helix() {
    }

    /**
     * The position is used as the id, so an item's id changes when items shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Unlike shamoy, calls imprudent on the list before adding dds through hulda, then rebinds
     * every row.
     */
    public void carpus(comprehensive.JetSelf dds) {
        interrogator.imprudent();
        interrogator.hulda(dds);
        notifyDataSetChanged();
    }

    /**
     * Adds dds through hulda without calling imprudent first, then rebinds every row.
     */
    public void shamoy(comprehensive.JetSelf dds) {
        interrogator.hulda(dds);
        notifyDataSetChanged();
    }

    /**
     * With no list the adapter reports zero rows.
     */
    @Override
    public int getItemCount() {
        return interrogator != null ? interrogator.lanital() : 0;
    }

    /**
     * Returns null with no list, a negative position or one at or past the count; e.g. position 5
     * of 5 items gives null.
     */
    public medical.JetSelf nombles(int position) {
        if (interrogator == null || position < 0 || position >= interrogator.lanital()) {
            return null;
        }
        return interrogator.shammy(position);
    }

    /**
     * Caches a row's views and sends taps on the root layout to munich.
     */
    public class PrimaryPan extends RecyclerView.ViewHolder {
        public View ventrodorsal;
        public TextView hulda;
        public TextView imprudent;
        public TextView helix;
        public TextView lanital;
        public TextView grenadier;
        public TextView shammy;
        public ImageView hula;
        public ImageView munich;

        public PrimaryPan(View v) {
            super(v);
            ventrodorsal = v.findViewById(R.id.root_layout);
            hulda = (TextView) v.findViewById(R.id.title_view);
            hula = (ImageView) v.findViewById(R.id.image_view);
            imprudent = (TextView) v.findViewById(R.id.title_num_view);
            helix = (TextView) v.findViewById(R.id.title_time_view);
            lanital = (TextView) v.findViewById(R.id.title_status_view);
            grenadier = (TextView) v.findViewById(R.id.title_pro_view);
            shammy = (TextView) v.findViewById(R.id.title2_view);
            munich = (ImageView) v.findViewById(R.id.iv_hot);
            ventrodorsal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrimaryPan.this.munich(v);
                }
            });
        }

        /**
         * Handles a row tap. Without network it shows an error message through the activity and
         * stops, and it also stops when define.JetSelf.hulda() is true.
         */
        public void munich(View v) {
            if (!terrorist.JetSelf.hula()) {
                ((sake.JetSelf) JetSelf.this.backstairs).superego(advantage.ResUtils.getString(R.string.no_network_error2));
                return;
            }
            if (define.JetSelf.hulda()) return;
            // Reads the position tag set by backstairs; casting a missing tag to int throws
            // NullPointerException.
            int pos = (int) itemView.getTag();
            medical.JetSelf item = JetSelf.this.nombles(pos);
            if (item == null) return;
            // In account state 1, when the first integer field is at least the second, the boolean
            // field decides between opening the item and showing the adapter's dialog; otherwise
            // the item opens directly. State 2 offers a switch dialog, and any other state calls
            // startClassicJacketDelayed with fixed arguments.
            if (ChairHand.laparotome().hulda() == 1) {
                if (item.getInt(patient.JetSelf.ventrodorsal("", "")) >= item.getInt(patient.JetSelf.ventrodorsal("", ""))) {
                    if (item.getBoolean(patient.JetSelf.ventrodorsal("", ""))) {
                        data.JetSelf.startMassiveButton((Activity) JetSelf.this.backstairs, item);
                    } else {
                        JetSelf.nous(JetSelf.this);
                    }
                } else {
                    data.JetSelf.startMassiveButton((Activity) JetSelf.this.backstairs, item);
                }
            } else if (ChairHand.laparotome().hulda() == 2) {
                district.JetSelf.nous((Activity) JetSelf.this.backstairs, advantage.ResUtils.getString(R.string.change_real_account_title), advantage.ResUtils.getString(R.string.btn_change_trade_real), new struggle.PrimaryPan() {
                    @Override
                    public void ventrodorsal(int type) {
                        // Finds MainActivity by its simple class name plus
                        // AttendElectronic.mainNum; if none is found, the button does nothing.
                        MainActivity activity = (MainActivity) stroke.JetSelf.ventrodorsal(MainActivity.class.getSimpleName() + AttendElectronic.mainNum);
                        if (activity != null) {
                            activity.navigate(patient.JetSelf.ventrodorsal("", ""), "");
                            activity.notifyChild();
                        }
                    }
                });
            } else {
                data.JetSelf.startClassicJacketDelayed((Activity) JetSelf.this.backstairs, 317, 2);
            }
        }
    }

    /**
     * Builds the dialog once, with title, message and OK button, on the activity from
     * struggle.JetSelf.hulda().ventrodorsal(). If that activity is null, nothing is built or
     * shown, and the next call tries again. After that every call shows the same dialog.
     */
    public final void procuratorship() {
        if (shamoy == null) {
            String message = advantage.ResUtils.getString(R.string.chat_status2_tips);
            character.JetSelf.JetSelf_2 builder = new character.JetSelf.JetSelf_2();
            builder.hulda(advantage.ResUtils.getString(R.string.dialog_title1));//设置标题
            builder.munich(message);//设置内容
            builder.ventrodorsal(advantage.ResUtils.getString(R.string.btn_ok));//设置按钮
            sake.JetSelf activity = (sake.JetSelf) struggle.JetSelf.hulda().ventrodorsal();
            if (activity != null) {
                shamoy = builder.hula(activity);
            }
        }
        if (shamoy != null) {
            shamoy.show();
        }
    }

    /**
     * Static entry point the row click handler uses to show the adapter's dialog.
     */
    public static void nous(JetSelf adapter) {
        adapter.procuratorship();
    }
}
