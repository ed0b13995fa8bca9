/*
 * Drives a RecyclerView of quote rows for a watchlist-style screen, binding each row's name,
 * subtitle, price, percentage, colours, add/remove icon and, for one page type, group header rows
 * that expand or collapse. The load method builds a fresh list through a Runnable handed to
 * captain.PrimaryPan.hula().ventrodorsal, then posts it to the caller's Handler, where it replaces
 * items and triggers either a full or a targeted refresh. Targeted refreshes locate visible rows
 * by the record stored as each row view's tag and rebind them in place. The remaining rows get a
 * notifyItemChanged call with the record as payload. statusMap holds per-group expand state, and
 * partialBind marks a payload bind in progress.
 */
package major;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import data.ChairHand;
import data.ResistPrivate;

import equal.assess.original.recovery.ThreeAnniversary;

import hyh.ph.bn.R;

import internet.episode.challenge.iraqi.ConferenceFlag;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import on.confident.economist.today.InvestmentSlip;

/**
 *       自选股适配器
 */

public class JetSelf extends RecyclerView.Adapter {
  public final String reservedText = patient.JetSelf.ventrodorsal("", "");
  /** 分组展开状态 **/
  public ConcurrentHashMap<String, String> statusMap;
  /** RecyclerView 引用 **/
  public RecyclerView recyclerView;
  /** 股票所属页面类型 **/
  public String type;
  /** 所属 Activity **/
  public sake.JetSelf activity;
  /** 列表数据对象 **/
  public comprehensive.JetSelf items;
  /** 布局导入对象 **/
  public LayoutInflater inflater;
  /** 原始数据引用 **/
  public comprehensive.JetSelf source;
  /** 是否处于 Bind 调用中 **/
  public boolean partialBind = false;

  /**
   * The context is cast to sake.JetSelf, so any other Context type throws ClassCastException here.
   * items starts as an empty list, so the adapter reports zero rows until load posts its result.
   */
  public JetSelf(RecyclerView recyclerView, String type, Context context) {
    this.recyclerView = recyclerView;
    this.type = type;
    this.activity = (sake.JetSelf) context;
    this.inflater = LayoutInflater.from(context);
    items = new comprehensive.JetSelf();
    statusMap = new ConcurrentHashMap<String, String>();
  }

  @Override
  public int getItemCount() {
    // A null items list counts as zero rows. Otherwise the count is
    // comprehensive.JetSelf.lanital().
    return items == null ? 0 : items.lanital();
  }

  @Override
  public long getItemId(int position) {
    // The id is just the position, so ids do not follow a record when rows move.
    return position;
  }

  /** 可见行的数据 key 与给定数据一致时重新绑定该行，命中返回 true **/
  public boolean rebindIfMatches(View child, medical.JetSelf entity) {
    // onBindViewHolder stores the bound record as the row view's plain tag. Views with no tag or a
    // tag of another type are never treated as a match.
    if (child == null || child.getTag() == null || !(child.getTag() instanceof medical.JetSelf)) {
      return false;
    }
    // Rows match when one keyed field is equal on both records. The tagged record's value must be
    // non-null, since equals is called on it.
    if (!((medical.JetSelf) child.getTag()).get(patient.JetSelf.ventrodorsal("", ""))
        .equals(entity.get(patient.JetSelf.ventrodorsal("", "")))) {
      return false;
    }
    // Rebinds the view directly through its stored holder, with no adapter notification.
    rebindTagged(child, entity);
    return true;
  }

  /** 按 key 定向刷新可见行，命中返回 true **/
  public final boolean hasMatchingChild(medical.JetSelf entity) {
    // Stops at the first matching child, so at most one visible row is rebound per entity.
    for (int j = 0; j < recyclerView.getChildCount(); j++) {
      boolean matched = rebindIfMatches(recyclerView.getChildAt(j), entity);
      if (matched) {
        return true;
      }
    }
    return false;
  }

  /** 可见子视图少于 2 个时整表刷新，否则逐项定向刷新；返回是否整表刷新 **/
  public final boolean refreshAll() {
    // With fewer than two visible children, including an empty list with none, a plain full
    // notifyDataSetChanged is used instead.
    int childCount = recyclerView.getChildCount();
    if (childCount < 2) {
      notifyDataSetChanged();
      return true;
    }
    // Each record already on screen is rebound directly. Each record that is not gets
    // notifyItemChanged with itself as payload, which reaches the three-argument onBindViewHolder.
    // For example, with 5 items of which 3 are visible, 2 notifyItemChanged calls are made.
    for (int i = 0; i < items.lanital(); i++) {
      medical.JetSelf entity = items.shammy(i);
      if (hasMatchingChild(entity)) {
        continue;
      }
      notifyItemChanged(i, entity);
    }
    return false;
  }

  public medical.JetSelf itemAt(int position) {
    // Returns null for positions outside the list, e.g. -1 or a value equal to the size, and for
    // null entries.
    if (position < 0 || position >= items.lanital() || items == null
        || items.shammy(position) == null) {
      return null;
    }
    return items.shammy(position);
  }

  /**
   * 将一条行情数据绑定到 Holder
   */
  public void applySnapshot(final PrimaryPan holder, medical.JetSelf entity) {
    // The display name comes from spread.JetSelf.chopinesque().inebriate for the whole record.
    holder.nameView.setText(spread.JetSelf.chopinesque()
        .inebriate(entity));
    holder.subNameView.setText(advantage.ResUtils.getString(R.string.quote_title_spread,
        entity.get(patient.JetSelf.ventrodorsal("", "")),
        entity.get(patient.JetSelf.ventrodorsal("", ""))));

    // When ChairHand.laparotome().hulda() is 0, the subtitle shows one field. Otherwise it shows
    // two fields formatted through quote_title_spread.
    if (ChairHand.laparotome()
        .hulda() == 0) {
      holder.subNameView.setText(entity.get(patient.JetSelf.ventrodorsal("", "")));
    } else {
      holder.subNameView.setText(advantage.ResUtils.getString(R.string.quote_title_spread,
          entity.get(patient.JetSelf.ventrodorsal("", "")),
          entity.get(patient.JetSelf.ventrodorsal("", ""))));
    }
    // 标志(类型)
    if (type.equals(patient.JetSelf.ventrodorsal("", ""))) {
      if (entity.getInt(patient.JetSelf.ventrodorsal("", "")) == 3
          || entity.getInt(patient.JetSelf.ventrodorsal("", "")) == 3) {
        holder.typeView.setSelected(true);
        holder.typeView.setVisibility(View.VISIBLE);
        holder.typeView.setText(advantage.ResUtils.getString(R.string.quote_type_reference));
      } else {
        holder.typeView.setVisibility(View.INVISIBLE);
      }
    }
    // 隐藏类型标志
    holder.typeView.setVisibility(View.INVISIBLE);
    // 基本数据
    int state = 0;
    // The sign state is -1 or 1 depending on which prefix the field starts with, and 0 for
    // neither. shoulder.JetSelf.lanital().imprudent maps that state to the percentage colour.
    if (entity.get(patient.JetSelf.ventrodorsal("", ""))
        .startsWith(patient.JetSelf.ventrodorsal("", ""))) {
      state = -1;
    } else if (entity.get(patient.JetSelf.ventrodorsal("", ""))
        .startsWith(patient.JetSelf.ventrodorsal("", ""))) {
      state = 1;
    }
    // The percentage text is the raw field with a fixed suffix appended.
    holder.percentView.setText(
        entity.get(patient.JetSelf.ventrodorsal("", "")) + patient.JetSelf.ventrodorsal("", ""));
    holder.percentView.setTextColor(shoulder.JetSelf.lanital()
        .imprudent(state));
    holder.priceView.setText(entity.get(patient.JetSelf.ventrodorsal("", "")));
    // The price colour is chosen from an integer field of the record rather than from the state
    // computed above.
    holder.priceView.setTextColor(shoulder.JetSelf.lanital()
        .imprudent(entity.getInt(patient.JetSelf.ventrodorsal("", ""))));
    // 添加自选图标
    if (entity.getInt(patient.JetSelf.ventrodorsal("", "")) == 1) {
      holder.addView.setImageResource(R.mipmap.theme_choose);
    } else {
      holder.addView.setImageResource(R.mipmap.dk_editadd);
    }

    // 分组行（港股/美股）
    if (type.equals(patient.JetSelf.ventrodorsal("", ""))) {
      // tempStatus is the row's group value. Its expand state is read from statusMap under
      // tempStatus plus a suffix, with a default string when no entry exists yet.
      int tempStatus = entity.getInt(patient.JetSelf.ventrodorsal("", ""));
      String typeState = patient.JetSelf.ventrodorsal("", "");
      if (statusMap.containsKey(tempStatus + patient.JetSelf.ventrodorsal("", ""))) {
        typeState = statusMap.get(tempStatus + patient.JetSelf.ventrodorsal("", ""));
      }
      // A header appears on the first row and on any row whose previous row has a different group
      // value, so each group must be contiguous in items. For example, with group 0 at positions
      // 0–2 and group 1 at 3–4, headers appear at 0 and 3, and only position 3 shows the divider.
      if (holder.getAdapterPosition() == 0) {
        holder.typeLayout.setVisibility(View.VISIBLE);
        holder.divider.setVisibility(View.GONE);
        if (tempStatus == 1) {
          holder.typeNameView
              .setText(advantage.ResUtils.getString(R.string.quote_title_stock_usd));
        } else {
          holder.typeNameView
              .setText(advantage.ResUtils.getString(R.string.quote_title_stock_hkd));
        }
      } else {
        if (itemAt(holder.getAdapterPosition() - 1)
            .getInt(patient.JetSelf.ventrodorsal("", "")) == tempStatus) {
          holder.typeLayout.setVisibility(View.GONE);
          holder.divider.setVisibility(View.GONE);
        } else {
          holder.typeLayout.setVisibility(View.VISIBLE);
          holder.divider.setVisibility(View.VISIBLE);
          if (tempStatus == 1) {
            holder.typeNameView
                .setText(advantage.ResUtils.getString(R.string.quote_title_stock_usd));
          } else {
            holder.typeNameView
                .setText(advantage.ResUtils.getString(R.string.quote_title_stock_hkd));
          }
        }
      }
      // 按分组展开状态显示或隐藏条目
      if (typeState.contains(patient.JetSelf.ventrodorsal("", ""))) {
        holder.itemContainer.setVisibility(View.VISIBLE);
        holder.arrowView.setImageResource(R.mipmap.jku_small_developup);
      } else {
        holder.itemContainer.setVisibility(View.GONE);
        holder.arrowView.setImageResource(R.mipmap.jku_small_developdown);
      }
    } else {
      // 其他自选股界面隐藏分组行
      holder.typeLayout.setVisibility(View.GONE);
      holder.divider.setVisibility(View.GONE);
    }
  }

  /** 清空 Holder 的显示内容 **/
  public final void clearPan(PrimaryPan holder) {
    // Resets every text field and hides the status, type and add views. Both colours fall back to
    // shoulder.JetSelf.lanital().lanital.
    holder.nameView.setText(patient.JetSelf.ventrodorsal("", ""));
    holder.subNameView.setText(patient.JetSelf.ventrodorsal("", ""));
    holder.statesView.setVisibility(View.INVISIBLE);
    holder.typeView.setVisibility(View.INVISIBLE);
    holder.addView.setVisibility(View.GONE);
    holder.percentView.setText(patient.JetSelf.ventrodorsal("", ""));
    holder.percentView
        .setTextColor(shoulder.JetSelf.lanital().lanital);
    holder.priceView.setText(patient.JetSelf.ventrodorsal("", ""));
    holder.priceView
        .setTextColor(shoulder.JetSelf.lanital().lanital);
  }

  /** 按 key 定向刷新对应的可见行 **/
  public void refreshItem(medical.JetSelf record) {
    // Same lookup as hasMatchingChild, without reporting whether a row was found.
    for (int j = 0; j < recyclerView.getChildCount(); j++) {
      if (rebindIfMatches(recyclerView.getChildAt(j), record)) {
        return;
      }
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches the row view itself.
    final View view = inflater.inflate(R.layout.list_item_quote_self_add_new, parent, false);
    return new PrimaryPan(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
    final medical.JetSelf data = itemAt(position);
    PrimaryPan holder = (PrimaryPan) viewHolder;
    if (data != null) {
      // The plain tag holds the record for matching and click handling. The tag keyed by
      // ll_product_item holds the holder for rebindTagged.
      holder.itemView.setTag(data);
      holder.itemView.setTag(R.id.ll_product_item, holder);

      // Records where either of two fields equals a given value get a cleared row showing only a
      // name and subtitle, and skip applySnapshot.
      if (data.get(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))
          || data.get(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
        clearPan(holder);
        holder.nameView.setText(data.get(patient.JetSelf.ventrodorsal("", "")));
        holder.subNameView.setText(spread.JetSelf.chopinesque()
            .inebriate(data));
        return;
      }

      // Any exception during binding is caught, so the row keeps whatever applySnapshot had set
      // before it threw.
      try {
        applySnapshot(holder, data);
      } catch (Exception e) {

      }
    } else {
      clearPan(holder);
    }
  }

  /** 取出 View 上保存的 Holder 并重新绑定 **/
  public final void rebindTagged(View view, medical.JetSelf record) {
    // The holder is read from the keyed tag. That tag is set only by the two-argument
    // onBindViewHolder.
    PrimaryPan holder = (PrimaryPan) view.getTag(R.id.ll_product_item);
    try {
      applySnapshot(holder, record);
    } catch (Exception e) {

    }
  }

  /**
   * 带 payload 的局部刷新：payload 为空时走完整绑定，否则用 payload 中的数据重新绑定。
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position,
      List payloads) {
    // load's posted callback skips adapter notifications while this flag is true.
    partialBind = true;
    if (payloads.isEmpty()) {
      onBindViewHolder(viewHolder, position);
    } else {
      // 取 payload 中的最新数据
      medical.JetSelf data = (medical.JetSelf) payloads.get(0);
      PrimaryPan holder = (PrimaryPan) viewHolder;
      if (data != null) {
        // Only the plain tag is replaced here. The keyed holder tag from the earlier full bind
        // stays valid for this holder.
        holder.itemView.setTag(data);
        try {
          applySnapshot(holder, data);
        } catch (Exception ignored) {}
      }
    }
    partialBind = false;
  }

  public class PrimaryPan extends RecyclerView.ViewHolder
      implements View.OnClickListener {
    public TextView nameView;
    public TextView subNameView;
    public TextView statesView;
    public TextView typeView;
    public TextView percentView;
    public ThreeAnniversary addView;
    public TextView priceView;
    public RelativeLayout typeLayout;
    public TextView typeNameView;
    public ImageView arrowView;
    public View divider;
    public ConferenceFlag itemContainer;

    public PrimaryPan(View itemView) {
      super(itemView);
      // The item container's id, ll_product_item, also serves as the tag key for the holder.
      itemContainer = (ConferenceFlag) itemView.findViewById(R.id.ll_product_item);
      percentView = (TextView) itemView.findViewById(R.id.percent_view);
      addView = (ThreeAnniversary) itemView.findViewById(R.id.add_view);
      nameView = (TextView) itemView.findViewById(R.id.product_name);
      subNameView = (TextView) itemView.findViewById(R.id.product_sub_name);
      statesView = (TextView) itemView.findViewById(R.id.product_states);
      typeView = (TextView) itemView.findViewById(R.id.product_type);
      priceView = (TextView) itemView.findViewById(R.id.new_price);
      typeNameView = (TextView) itemView.findViewById(R.id.tv_product_name_item_type);
      typeLayout = (RelativeLayout) itemView.findViewById(R.id.ll_product_item_type);
      arrowView = (ImageView) itemView.findViewById(R.id.item_type_arraw);
      divider = itemView.findViewById(R.id.top_divide);
      // The header, item container and add icon share one listener, and onClick dispatches by view
      // id.
      typeLayout.setOnClickListener(this);
      itemContainer.setOnClickListener(this);
      addView.setOnClickListener(this);

      // A custom typeface is applied to the price and percentage only when
      // ChairHand.laparotome().papillon is set.
      if (ChairHand.laparotome().papillon != null) {
        priceView.setTypeface(ChairHand.laparotome().papillon);
        percentView.setTypeface(ChairHand.laparotome().papillon);
      }
    }

    @Override
    public void onClick(View v) {
      if (v.getId() == R.id.ll_product_item_type) {
        onTypeClick();
      } else if (v.getId() == R.id.ll_product_item) {
        onItemClick();
      } else if (v.getId() == R.id.add_view) {
        onAddClick();
      }
    }

    public void onAddClick() {
      // When terrorist.JetSelf.hula() is false, a network error message is shown and nothing
      // changes.
      if (!terrorist.JetSelf.hula()) {
        activity.superego( advantage.ResUtils.getString(R.string.no_network_error2));
        return;
      }
      medical.JetSelf record = (medical.JetSelf) itemView.getTag();
      if (record == null) {
        return;
      }
      // A flag of 0 adds the record and sets the flag to 1. Otherwise removal happens only while
      // sophisticated.PrimaryPan.shammy().imprudent() exceeds 1; if not, the
      // float_menu_self_delete message is shown and the record is kept.
      if (record.getInt(patient.JetSelf.ventrodorsal("", "")) == 0) {
        activity
            .superego(advantage.ResUtils.getString(R.string.float_menu_self_add_suc));
        // 添加到自选
        sophisticated.PrimaryPan.shammy().hula(record);
        // Updating the flag on the tagged record makes the next bind show the matching icon.
        record.putInt( patient.JetSelf.ventrodorsal("", ""),1);
        // 操作成功时调用
        gradually.JetSelf.ventrodorsal()
            .hula( patient.JetSelf.ventrodorsal("", ""),"");
        // 更新列表数据
        JetSelf.this.notifyDataSetChanged();
      } else {
        if (sophisticated.PrimaryPan.shammy().imprudent() > 1) {
          activity.superego(
              advantage.ResUtils.getString(R.string.float_menu_self_cancel_suc));
          // 删除自选股
          sophisticated.PrimaryPan.shammy().backstairs(record);
          record.putInt(patient.JetSelf.ventrodorsal("", ""),
              0);
          // 操作成功时调用
          gradually.JetSelf.ventrodorsal()
              .hula( patient.JetSelf.ventrodorsal("", ""),"");
          // 更新列表数据
          JetSelf.this.notifyDataSetChanged();
        } else {
          activity.superego( advantage.ResUtils.getString(R.string.float_menu_self_delete));
        }
      }
    }

    public void onItemClick() {
      // While campus.JetSelf.munich() is true, clicks on the item are ignored.
      if(campus.JetSelf.munich()){
        return;
      }
      medical.JetSelf record = (medical.JetSelf) itemView.getTag();
      if(record == null){
        JetSelf.showDialogFor(JetSelf.this, patient.JetSelf.ventrodorsal("", ""));
        return;
      }
      // Opens the detail screen with two integer fields of the record, a fixed 0 and the current
      // items list.
      data.JetSelf.startSkinDevote(activity,
          record.getInt(patient.JetSelf.ventrodorsal("", ""))
          ,record.getInt(patient.JetSelf.ventrodorsal("", ""))
          ,0,items);
    }

    public void onTypeClick() {
      if(campus.JetSelf.munich()){
        return;
      }
      medical.JetSelf record = (medical.JetSelf) itemView.getTag();
      if(record == null){
        JetSelf.showDialogFor(JetSelf.this, patient.JetSelf.ventrodorsal("", ""));
        return;
      }
      /**
       * 更新一下type
       */
      String key = "";
      // The key stays the empty string unless the page type matches, so other pages toggle a
      // single shared entry.
      if(type.equals(patient.JetSelf.ventrodorsal("", ""))) {
        key = record.getInt(patient.JetSelf.ventrodorsal("", "")) + patient.JetSelf.ventrodorsal("", "");
      }

      // An existing entry flips between two values depending on whether it contains a marker. A
      // missing entry is created with an initial value.
      if(statusMap.containsKey(key)){
        String value = statusMap.get(key);
        if (value.contains(patient.JetSelf.ventrodorsal("", ""))){
          statusMap.put(key, patient.JetSelf.ventrodorsal("", ""));
        }else{
          statusMap.put(key, patient.JetSelf.ventrodorsal("", ""));
        }
      }else{
        statusMap.put(key, patient.JetSelf.ventrodorsal("", ""));
      }
      // A full refresh is needed because one toggle changes the visibility of every row in the
      // group.
      JetSelf.this.notifyDataSetChanged();
    }

  }

  /**
   * 加载数据
   *
   * @param position      传给数据整理的位置参数
   * @param refreshHolder 是否强制刷新 Holder
   */
  public void load(final int position,
                   final boolean refreshHolder,
                   final Handler handler,
                   final InvestmentSlip emptyView,
                   final View contentView) {
    // The list is built inside the Runnable given to captain.PrimaryPan.hula().ventrodorsal. items
    // is replaced only in the Runnable posted to handler, so the adapter reads its list on that
    // Handler's thread.
    captain.PrimaryPan.hula().ventrodorsal(new Runnable() {
      @Override
      public void run() {
        // source keeps the unprocessed list, and beans receives its contents through hulda before
        // processing.
        source = spread.JetSelf.chopinesque().enthrallment(type);
        comprehensive.JetSelf beans = new comprehensive.JetSelf();
        beans.hulda(source);

        // For the matching page type, inanition returns a new list. Otherwise quirkily rearranges
        // beans in place using position.
        if (type.equals(patient.JetSelf.ventrodorsal("", ""))) {

          beans = spread.JetSelf.chopinesque().inanition(beans);
        } else {
          spread.JetSelf.chopinesque().quirkily(beans, position);
        }
        final comprehensive.JetSelf  finalData = beans;
        handler.post(new Runnable() {
          @Override
          public void run() {
            items = finalData;
            // 判断是否刷新 Holder
            if (!partialBind) {
              // refreshHolder forces notifyDataSetChanged. Otherwise refreshFor uses refreshAll's
              // targeted rebinding.
              if (refreshHolder) {
                JetSelf.this.notifyDataSetChanged();
              } else {
                refreshFor(JetSelf.this);
              }
            }
            // 处理当空数据时界面

            if (emptyView != null) {
              // The two views are switched only when their state disagrees with the count. With no
              // rows, a visible emptyView becomes GONE and contentView VISIBLE; with rows, a GONE
              // emptyView becomes VISIBLE and contentView GONE. contentView must be non-null
              // whenever emptyView is non-null.
              int count = getItemCount();
              if (count < 1) {
                if (emptyView.getVisibility() == View.VISIBLE) {
                  // 无数据：隐藏 emptyView，显示 contentView
                  emptyView.setVisibility(View.GONE);
                  contentView.setVisibility(View.VISIBLE);
                }
              } else {
                if (emptyView.getVisibility() == View.GONE) {
                  // 原先无显示，要显示出来
                  emptyView.setVisibility(View.VISIBLE);
                  contentView.setVisibility(View.GONE);
                }
              }
            }
          }
        });
      }
    });

  }

  /** 供内部回调调用 refreshAll **/
  public static boolean refreshFor(JetSelf host) {
    // Lets the posted callback in load call the instance method through the adapter reference.
    return host.refreshAll();
  }

  public final void showDialog(String content) {
    // Shows a dialog built by mine.JetSelf.biedermeier with an empty title. Its text is looked up
    // under content in ResistPrivate.armomancy().helix().
    mine.JetSelf.biedermeier(activity, "", ResistPrivate.armomancy().helix()
        .optString(content))
        .show();
  }

  /** 供 Holder 调用 showDialog **/
  public static void showDialogFor(JetSelf host, String content) {
    // Used by the holder's click handlers when a row has no tagged record.
    host.showDialog(content);
  }
}
