/*
 * Shows the currently selected quotes in an editable list with a move-to-top button per row. The
 * list starts as a copy of QuoteStore's selection. A move reorders the local list and redraws,
 * then submit writes the whole list back to the store and posts a bus event. reload rereads the
 * store and discards local order.
 */
package practice;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import hyh.ph.bn.R;

public class QuoteEditAdapter extends BaseAdapter{
    public Activity activity;
    public comprehensive.JsonList data;

    public QuoteEditAdapter(Activity activity){
        this.activity = activity;
        data = new comprehensive.JsonList();
        data.addAll(sophisticated.QuoteStore.getInstance().getSelected());
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id changes when an item is moved.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // Recycled rows reuse the ViewHolder stored in the view's tag instead of looking up the
        // views again.
        if(convertView == null){
            convertView = activity.getLayoutInflater().inflate(R.layout.quote_float_edit_item,null);
            vh = new ViewHolder();
            vh.nameText = (TextView)convertView.findViewById(R.id.product_name);
            vh.topButton = (ImageView)convertView.findViewById(R.id.to_top);
            convertView.setTag(vh);
        }else{
            vh = (ViewHolder)convertView.getTag();
        }

        medical.JsonItem model = data.get(position);
        // With a null item, a recycled row keeps the previous row's name.
        if(model != null){
            vh.nameText.setText(model.getString(patient.StringCipher.decrypt("","")));
        }

        // Moves the item to the top of the list and saves the new order
        vh.topButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with [A, B, C], tapping C's button removes index 2 and inserts it at
                // index 0, giving [C, A, B]; the redraw then rebinds every row with fresh
                // positions.
                medical.JsonItem item = (medical.JsonItem) data.getItems().remove(position);
                data.add(0,item);
                notifyDataSetChanged();
                submit();
            }
        });

        return convertView;
    }

    /**
     * Saves the full current order, then notifies bus subscribers of the change.
     */
    public final void submit(){
        sophisticated.QuoteStore.getInstance().saveSelected(data);
        gradually.EventBus.getInstance().post(patient.StringCipher.decrypt("",""),"") ;
    }

    public void reload(){
        data.clear();
        data.addAll(sophisticated.QuoteStore.getInstance().getSelected());
        notifyDataSetChanged();
    }

    public class ViewHolder{
        public TextView nameText;
        public ImageView topButton;
    }
}
