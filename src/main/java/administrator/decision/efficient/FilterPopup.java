/*
 * Builds a primary.FilterOptions from check boxes for status, importance and category, plus a grid
 * of country boxes, and hands it to a FilterListener when the user confirms. initViews binds the
 * boxes and creates the CountryAdapter from initialFilter's countries. initData loads those
 * countries into the adapter and copies filter onto the boxes. Each box change edits the single
 * filter object in place, through onCheckedChanged or the adapter's row listener, so confirm
 * passes the same instance the views changed. updateChecks and reset use the box fields that
 * initViews assigns, so they need initViews to have run first.
 */
package administrator.decision.efficient;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import java.util.List;

public class FilterPopup extends concentrate.BasePopup
        implements View.OnClickListener, CheckBox.OnCheckedChangeListener {
    public CheckBox publicCheck, privateCheck;
    public CheckBox importance1Check, importance2Check, importance3Check;
    public CheckBox dataCheck, eventCheck, vacationCheck;
    /**
     * Working filter that every box listener edits in place. It starts empty rather than as a copy
     * of initialFilter, and it is the object handed to the listener on confirm.
     */
    public primary.FilterOptions filter = new primary.FilterOptions();
    /**
     * Only its countries list is read, as the set of rows the country grid shows. It may be null.
     */
    public primary.FilterOptions initialFilter;
    /**
     * Assigned in initViews and null before then, which initData checks.
     */
    public CountryAdapter countryAdapter;

    /**
     * Copies filter onto the boxes and does nothing when filter is null. Checking a box fires
     * onCheckedChanged, which writes the same value back into filter and unchecks the box's
     * exclusive partners. This method only checks boxes and never unchecks them.
     */
    public void updateChecks() {
        if (filter == null) {
            return;
        }
        // Status selects at most one of the two status boxes.
        if(filter.status != null) {
            if(filter.status.equals(patient.StringDecoder.decode("",""))) {
                publicCheck.setChecked(true);
            } else if (filter.status.equals(patient.StringDecoder.decode("",""))){
                privateCheck.setChecked(true);
            }
        }

        // The else-if chain checks at most one importance box, the first value found, which fits
        // the one-of-three rule in onCheckedChanged.
        if(filter.importances != null) {
            if(filter.importances.contains(patient.StringDecoder.decode("",""))) {
                importance1Check.setChecked(true);
            } else if (filter.importances.contains(patient.StringDecoder.decode("",""))) {
                importance2Check.setChecked(true);
            } else if (filter.importances.contains(patient.StringDecoder.decode("",""))) {
                importance3Check.setChecked(true);
            }
        }

        // Categories are independent, so each value that is present checks its own box.
        if(filter.categories != null) {
            if(filter.categories.contains(patient.StringDecoder.decode("",""))) {
                dataCheck.setChecked(true);
            }

            if(filter.categories.contains(patient.StringDecoder.decode("",""))) {
                eventCheck.setChecked(true);
            }

            if(filter.categories.contains(patient.StringDecoder.decode("",""))) {
                vacationCheck.setChecked(true);
            }
        }
    }

    /**
     * May stay null, in which case confirm only dismisses the popup.
     */
    public FilterListener listener;

    /**
     * initialFilter may be null; the country grid then starts with no rows.
     */
    public FilterPopup(Context context, primary.FilterOptions initialFilter) {
        super(context);
        this.initialFilter = initialFilter;
    }

    @Override
    public void initData() {
        // The adapter exists only after initViews, and initialFilter may be null, so both are
        // checked before the country list is replaced.
        if(countryAdapter != null && initialFilter != null) {
            countryAdapter.setCountries(initialFilter.countries);
        }
        updateChecks();
    }

    @Override
    public void initViews(View contentView) {
        RecyclerView countryRcv = contentView.findViewById(R.id.rcv_country);
        countryRcv.addItemDecoration(new thing.SpacingDecoration(stroke.DisplayUtil.getInstance().
                dpToPx(10.0F, context)));
        // Four-column grid with 10dp spacing, converted to pixels for this context.
        countryRcv.setLayoutManager(new GridLayoutManager(context, 4));
        // The field is assigned inline so that initData and reset reach the same adapter the grid
        // uses.
        countryRcv.setAdapter(countryAdapter = new CountryAdapter(context, initialFilter == null ? null : initialFilter.countries));
        publicCheck = contentView.findViewById(R.id.cb_status_public);
        privateCheck = contentView.findViewById(R.id.cb_status_private);
        // Every box reports to this popup's onCheckedChanged, which tells the boxes apart by view
        // id.
        publicCheck.setOnCheckedChangeListener(this);
        privateCheck.setOnCheckedChangeListener(this);

        importance1Check = contentView.findViewById(R.id.cb_importance_1);
        importance2Check = contentView.findViewById(R.id.cb_importance_2);
        importance3Check = contentView.findViewById(R.id.cb_importance_3);
        importance1Check.setOnCheckedChangeListener(this);
        importance2Check.setOnCheckedChangeListener(this);
        importance3Check.setOnCheckedChangeListener(this);

        dataCheck = contentView.findViewById(R.id.cb_data);
        eventCheck = contentView.findViewById(R.id.cb_event);
        vacationCheck = contentView.findViewById(R.id.cb_vacation);
        dataCheck.setOnCheckedChangeListener(this);
        eventCheck.setOnCheckedChangeListener(this);
        vacationCheck.setOnCheckedChangeListener(this);

        // Reset and confirm both route to onClick, which tells them apart by id.
        contentView.findViewById(R.id.tv_reset).setOnClickListener(this);
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    @Override
    public void initLayoutId() {
        // Layout whose views initViews looks up by id.
        layoutId = R.layout.view_pop_filter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        // The two status boxes act as a radio pair. Choosing either status also unchecks and
        // disables the vacation box, and that uncheck removes the vacation category through the
        // cb_vacation branch. Unchecking a status box clears status and enables vacation again.
        if(id == R.id.cb_status_public) {
            if(isChecked == true) {
                // Unchecking the partner runs its callback first, which sets status to null. The
                // assignment on the next line must come after it, or the partner's callback would
                // erase the new status.
                privateCheck.setChecked(false);
                filter.status = patient.StringDecoder.decode("","");
                vacationCheck.setChecked(false);
                vacationCheck.setEnabled(false);
            } else {
                filter.status = null;
                vacationCheck.setEnabled(true);
            }
        } else if (id == R.id.cb_status_private) {
            if(isChecked == true) {
                publicCheck.setChecked(false);
                filter.status = patient.StringDecoder.decode("","");
                vacationCheck.setChecked(false);
                vacationCheck.setEnabled(false);
            } else {
                filter.status = null;
                vacationCheck.setEnabled(true);
            }
        } else if (id == R.id.cb_importance_1) {
            if(isChecked == true) {
                importance2Check.setChecked(false);
                importance3Check.setChecked(false);
                filter.addImportance(patient.StringDecoder.decode("",""));
            } else {
                filter.removeImportance(patient.StringDecoder.decode("",""));
            }
        } else if (id == R.id.cb_importance_2) {
            if(isChecked == true) {
                importance1Check.setChecked(false);
                importance3Check.setChecked(false);
                filter.addImportance(patient.StringDecoder.decode("",""));
            } else {
                filter.removeImportance(patient.StringDecoder.decode("",""));
            }
        } else if (id == R.id.cb_importance_3) {
            if(isChecked == true) {
                importance1Check.setChecked(false);
                importance2Check.setChecked(false);
                filter.addImportance(patient.StringDecoder.decode("",""));
            } else {
                filter.removeImportance(patient.StringDecoder.decode("",""));
            }
        } else if (id == R.id.cb_data) {
            if(isChecked == true) {
                filter.addCategory(patient.StringDecoder.decode("",""));
            } else {
                filter.removeCategory(patient.StringDecoder.decode("",""));
            }
        } else if (id == R.id.cb_event) {
            if(isChecked == true) {
                filter.addCategory(patient.StringDecoder.decode("",""));
            } else {
                filter.removeCategory(patient.StringDecoder.decode("",""));
            }
        } else if (id == R.id.cb_vacation) {
            if(isChecked == true) {
                filter.addCategory(patient.StringDecoder.decode("",""));
            } else {
                filter.removeCategory(patient.StringDecoder.decode("",""));
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.tv_reset) {
            reset();
        } else if (id == R.id.tv_confirm) {
            dismiss();
            if(listener != null) {
                listener.onFilterConfirmed(filter);
            }
        }
    }

    /**
     * Sets every filter field to null first, then unchecks each box so the views match; unchecking
     * the status boxes also enables vacation again. The country rows have no callback here, so
     * refresh rebinds the grid, and because filter.countries is now null, onBindViewHolder
     * unchecks every row.
     */
    public final void reset() {
        filter.countries = null;
        filter.importances = null;
        filter.categories = null;
        filter.status = null;

        publicCheck.setChecked(false);
        privateCheck.setChecked(false);

        importance1Check.setChecked(false);
        importance2Check.setChecked(false);
        importance3Check.setChecked(false);

        dataCheck.setChecked(false);
        eventCheck.setChecked(false);
        vacationCheck.setChecked(false);

        countryAdapter.refresh();
    }

    /**
     * Inner class, so rows read and write the enclosing popup's filter. countries is the list of
     * rows shown, while each row's checked state comes from filter.countries.
     */
    public class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Context context;
        public List<String> countries;

        public CountryAdapter(Context context, List<String> countries) {
            this.context = context;
            this.countries = countries;
        }

        public void setCountries(List<String> countries) {
            this.countries = countries;
            notifyDataSetChanged();
        }

        /**
         * Returns null for a null list or a position out of range instead of throwing.
         */
        public final String getCountry(int position) {
            if (countries != null && position >= 0 && position < countries.size()) {
                return countries.get(position);
            }
            return null;
        }

        public class CountryHolder extends RecyclerView.ViewHolder {
            public CheckBox checkBox;

            public CountryHolder(View itemView) {
                super(itemView);
                checkBox = itemView.findViewById(R.id.rb_country);
            }
        }

        @Override
        public int getItemCount() {
            // A null list shows no rows.
            return countries == null ? 0 : countries.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_country, parent, false);
            return new CountryHolder(inflate);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            String country = getCountry(position);
            CountryHolder defaultHolder = (CountryHolder) holder;
            defaultHolder.checkBox.setText(country);
            // A recycled holder still carries the previous row's listener. Detaching it before
            // setChecked stops that listener from adding or removing the old row's country.
            defaultHolder.checkBox.setOnCheckedChangeListener(null);
            // The row is checked only when the working filter already holds this country.
            defaultHolder.checkBox.setChecked(filter.countries != null && filter.countries.contains(country));
            defaultHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked == true) {
                        // Skips a country that is already present, so the list gets no duplicates.
                        if(filter.countries == null || !filter.countries.contains(country)) {
                            filter.addCountry(country);
                        }
                    } else {
                        filter.removeCountry(country);
                    }
                }
            });
        }

        /**
         * Rebinds every row so each box reads filter.countries again; reset calls it.
         */
        public void refresh() {
            notifyDataSetChanged();
        }
    }

    /**
     * Callback for the confirm button, given the popup's working filter.
     */
    public interface FilterListener {
        void onFilterConfirmed(primary.FilterOptions filter);
    }
}
