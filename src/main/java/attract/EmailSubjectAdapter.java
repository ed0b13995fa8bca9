/*
 * Feeds a dropdown of email completions, where each row shows the typed text before the @ followed
 * by one entry of a string-array resource. filter stores the two parts and swaps the backing
 * array, then notifies observers. getCount and getItem read that array directly instead of
 * ArrayAdapter's own storage, so rows come only from subjects.
 */
package attract;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import on.port.before.CustomTextView;
import patient.StringDecoder;

public class EmailSubjectAdapter<T> extends ArrayAdapter<String> {



    public String prefix = "";

    public String suffix = "";

    public Context context;

    public String[] subjects;

    public boolean changed = false;

    public EmailSubjectAdapter(Context context, int resource) {
        super(context, resource);
        this.context = context;
        // getView depends on this inflater; the service name passed to getSystemService comes from
        // StringDecoder.
        this.inflater = (LayoutInflater) context.getSystemService(StringDecoder.decode("", ""));
        // Starts with the full list, so the dropdown has rows before filter is ever called.
        subjects = context.getResources().getStringArray(R.array.email_sub_list);
    }

    @Override
    public int getCount() {
        if (subjects == null) return 0;
        return subjects.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list supplies one; an out-of-range position returns the
        // row unfilled.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_email_item, parent, false);
        }
        String s = getItem(position);
        if (s == null) return convertView;
        convertView.findViewById(R.id.email_layout);
        ((CustomTextView) convertView.findViewById(R.id.email_text)).setText(prefix + getItem(position));

        return convertView;
    }

    public LayoutInflater inflater;

    /**
     *
     * @param prefix    @ 前面的字符
     * @param suffix      @ 后面的字符
     * @return  匹配的后面字符的列表长度
     */
    public int filter(String prefix, String suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
        // A null or empty suffix restores the full first list.
        if (TextUtils.isEmpty(suffix)) {
            subjects = context.getResources().getStringArray(R.array.email_sub_list);
        } else {
            String[] list = context.getResources().getStringArray(R.array.email_sub_list2);
            List<String> results = new ArrayList<>();
            for (int i = 0; i < list.length; i++) {
                // Substring match anywhere in the entry, so a suffix of "co" keeps every entry
                // that contains "co".
                if (list[i].contains(suffix)) {
                    results.add(list[i]);
                }
            }
            // With no matches this returns 0 before replacing subjects or notifying, so the
            // previous rows remain.
            if (results.size() < 1) return 0;
            subjects = new String[results.size()];
            results.toArray(subjects);
        }
        notifyDataSetChanged();
        return subjects.length;
    }

    @Override
    public String getItem(int position) {

        // Position 3 with three subjects is past the end and yields null, as does any negative
        // position.
        if (subjects == null || position < 0 || position > subjects.length - 1) return null;
        return subjects[position];
    }
}
