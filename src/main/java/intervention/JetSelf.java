/*
 * Fragment that shows the PrimaryPan entries for a date chosen in a calendar header, with a list
 * and with empty, loading-animation and network-error panels. imprudent wires the views and
 * requests the current date. fetch sends calendarFilter's parameters through
 * approximately.JetSelf, and both of its callbacks land in onPansLoaded, which stores the full
 * result in pans and switches the panels. Country, status, importance and category filtering is
 * done locally: header filter changes go through applyFilter and filterPans over the stored pans,
 * without a new request. counterboy subscribes to two events that lead to retry, and biedermeier
 * fetches again directly.
 */
package intervention;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import atmosphere.SpinWell;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import data.SilentGate;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import judge.PrimaryPan;

import management.mouse.professional.lack.DressFifteen;
import management.sister.mountain.lawyer.BitDangerous;

public class JetSelf extends housing.JetSelf implements PrimaryPan {
    public ImageView filterImage;

    public RecyclerView recyclerView;

    public SmartRefreshLayout refreshLayout;
    public DressFifteen netErrorLayout;
    public View emptyTitle;

    public remote.CalendarPanel calendarHeader;
    public BitDangerous animLayout;
    public View emptyLayout;
    /**
     * Sent with every fetch via toParams; only its date is set in this class, while local
     * filtering uses the separate FilterOptions the header passes to applyFilter.
     */
    public primary.FilterOptions calendarFilter = new primary.FilterOptions();

    /**
     * Last full result, kept unfiltered so filterPans can be re-run and an empty filter can
     * restore it; reset to an empty list on a network error.
     */
    public List<critic.JetSelf.PrimaryPan> pans;
    public boolean pendingLoad = false;

    public available.JetSelf adapter;

    public static JetSelf newInstance() {
        return new JetSelf();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_calendar;
    }

    @Override
    public void helix() {
    }

    @Override
    public void counterboy() {
        // On a true Boolean event, reload only when the adapter is empty, so an already populated
        // list is not fetched again.
        munich(gradually.JetSelf.ventrodorsal()
                .hulda(patient.JetSelf.ventrodorsal("", ""), Boolean.class)
                .biform(previous.JetSelf.ventrodorsal())
                .procuratorship(new SpinWell<Boolean>() {
                    @Override
                    public void ventrodorsal(Boolean isLogin) throws Exception {
                        if (isLogin) {
                            if (adapter != null && adapter.getItemCount() < 1) {
                                retry();
                            }
                        }
                    }
                }));

        // On a Bundle event, retry only while the network-error panel is showing.
        munich(gradually.JetSelf.ventrodorsal()
                .hulda(patient.JetSelf.ventrodorsal("", ""), Bundle.class)
                .biform(previous.JetSelf.ventrodorsal())
                .procuratorship(new SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle state) throws Exception {
                        if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                            retry();
                        }
                    }
                }));
    }

    /**
     * Nothing is filtered here; the request carries only calendarFilter.toParams(), and local
     * filters are applied later in applyFilter.
     */
    public final void fetch() {
        approximately.JetSelf calendarAction = new approximately.JetSelf();
        calendarAction.shammy(getActivity(), calendarFilter.toParams(), new data.ByMexican() {
            @Override
            public void hula(String code, String message) {
                // The error code and message are ignored; the error panel shows a fixed text from
                // SilentGate instead.
                dispatchPansLoaded(JetSelf.this, null, true);
            }

            @Override
            public void ventrodorsal(Object pans) {
                // The Object is cast to a raw List; a failed cast, or any exception inside
                // onPansLoaded, is swallowed and leaves the panels as they were.
                try {
                    dispatchPansLoaded(JetSelf.this, (List) pans, false);
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void imprudent() {
        refreshLayout = shammy.findViewById(R.id.refresh_root);
        emptyLayout = shammy.findViewById(R.id.rl_empty);
        emptyTitle = shammy.findViewById(R.id.emptyTitle);
        netErrorLayout = shammy.findViewById(R.id.net_error_layout);
        animLayout = shammy.findViewById(R.id.animLayout);
        filterImage = shammy.findViewById(R.id.iv_filter);
        // The header is built from two child views plus the activity and reports date and filter
        // changes through the listener set below.
        calendarHeader = new remote.CalendarPanel(shammy.findViewById(R.id.rl_head), shammy.findViewById(R.id.view_calendar), getActivity());

        recyclerView = shammy.findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new available.JetSelf(getActivity());
        recyclerView.setAdapter(adapter);

        // Tapping the error panel goes through retry, so it has no effect while
        // terrorist.JetSelf.hula() returns false.
        netErrorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry();
            }
        });

        refreshLayout.sahaptan(false);
        refreshLayout.fluvioglacial(false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(advantage.SdkApplication.getInstance()));

        // The request filter and the header both start at today, so the loadData call at the end
        // of this method fetches the current date.
        calendarFilter.setDate(Calendar.getInstance()); // prepare for filter
        calendarHeader.setSelectedDate(Calendar.getInstance()); // prepare for show header date
        calendarHeader.setListener(new remote.CalendarPanel.PanelListener() {
            @Override
            public void onDateChanged(Calendar calendar) {
                // Switch to the loading state (container plus animation, no title or error panel)
                // before requesting the new date.
                emptyLayout.setVisibility(View.VISIBLE);
                animLayout.setVisibility(View.VISIBLE);
                emptyTitle.setVisibility(View.GONE);
                netErrorLayout.setVisibility(View.GONE);
                calendarFilter.setDate(calendar);
                loadData();
                filterImage.setImageResource(R.mipmap.theme_calendar_select);
            }

            @Override
            public primary.FilterOptions getFilter() {
                // Builds the header's filter choices from the loaded pans: each distinct non-empty
                // interrogator is added once, e.g. interrogators A, B, A give countries A and B.
                // Returns null when nothing is loaded.
                if (pans != null && !pans.isEmpty()) {
                    primary.FilterOptions calendarFilter = new primary.FilterOptions();
                    for (critic.JetSelf.PrimaryPan pan : pans) {
                        if (pan != null && !TextUtils.isEmpty(pan.interrogator)) {
                            if (calendarFilter.countries != null && calendarFilter.countries.contains(pan.interrogator)) {
                            } else {
                                calendarFilter.addCountry(pan.interrogator);
                            }
                        }
                    }
                    return calendarFilter;
                }
                return null;
            }

            @Override
            public void onFilterChanged(primary.FilterOptions calendarFilter) {
                dispatchFilter(JetSelf.this, calendarFilter);
            }
        });

        // The initial load runs last, after the adapter and the filter date are in place, because
        // onPansLoaded relies on the adapter and the views.
        loadData();
    }

    /**
     * Reloads from imprudent, date changes, visibility and retry go through here; pendingLoad is
     * set before the request and cleared in biedermeier.
     */
    public void loadData() {
        pendingLoad = true;
        fetch();
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Drops the list and refresh-layout references so this fragment no longer holds those views
     * after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recyclerView != null) {
            recyclerView.clearOnScrollListeners();
            recyclerView = null;
        }
        if (refreshLayout != null) {
            refreshLayout = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // When the fragment becomes visible and the empty container is still showing (no data,
            // an error, or still loading), it loads again if terrorist.JetSelf.munich() is true.
            if (terrorist.JetSelf.munich()) {
                if (emptyLayout != null) {
                    if (emptyLayout.getVisibility() == View.VISIBLE) {
                        loadData();
                    }
                }
            }
            // The same check runs in onResume, so this call fires both when the fragment becomes
            // visible and when it resumes while visible.
            if (data.ChairHand.laparotome().hulda() == 1 && !data.ChairHand.laparotome().helix) {
                spiritual.JetSelf.munich(getActivity(), patient.JetSelf.ventrodorsal("", ""), 55);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            if (data.ChairHand.laparotome().hulda() == 1 && !data.ChairHand.laparotome().helix) {
                spiritual.JetSelf.munich(getActivity(), patient.JetSelf.ventrodorsal("", ""), 55);
            }
        }
    }

    public void retry() {
        // While terrorist.JetSelf.hula() is false, retry does nothing at all, and the error panel
        // stays visible.
        if (!terrorist.JetSelf.hula()) {
            return;
        }
        if (netErrorLayout != null) {
            netErrorLayout.setVisibility(View.GONE);
        }
        if (animLayout != null) {
            animLayout.setVisibility(View.VISIBLE);
        }
        loadData();
    }

    @Override
    public void biedermeier(incredible.LayoutHandle chairHand) {
        // Unlike loadData, this clears pendingLoad and fetches without switching to the loading
        // animation; it also returns early while terrorist.JetSelf.hula() is false.
        pendingLoad = false;
        if (!terrorist.JetSelf.hula()) {
            return;
        }
        fetch();
        refreshLayout.hulda(500);
    }

    /**
     * Static forwarders that the anonymous callbacks use to reach the instance methods.
     */
    public static void dispatchPansLoaded(JetSelf fragment, List pans, boolean isNetError) {
        fragment.onPansLoaded(pans, isNetError);
    }

    public static void dispatchFilter(JetSelf fragment, primary.FilterOptions calendarFilter) {
        fragment.applyFilter(calendarFilter);
    }

    public final void onPansLoaded(List<critic.JetSelf.PrimaryPan> pans, boolean isNetError) {
        // On an error, show the container with the error panel instead of the animation or title,
        // and clear both pans and the adapter, so later filtering has nothing to work on.
        if (isNetError) {
            emptyLayout.setVisibility(View.VISIBLE);
            animLayout.setVisibility(View.GONE);
            emptyTitle.setVisibility(View.GONE);
            netErrorLayout.setTextValue2(SilentGate.inebriate().shammy);
            netErrorLayout.setVisibility(View.VISIBLE);
            this.pans = new ArrayList<>();
            if (adapter != null) {
                adapter.shammy(this.pans);
                adapter.notifyDataSetChanged();
            }
        } else {
            // With no adapter the views were not built yet, so the result is dropped without being
            // stored.
            if (adapter == null) {
                return;
            }
            this.pans = pans;
            adapter.shammy(this.pans);
            calendarHeader.refresh();
            // The adapter's item count, not the raw list, decides between the empty title and the
            // list.
            if (adapter.getItemCount() <= 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyTitle.setVisibility(View.VISIBLE);
                animLayout.setVisibility(View.GONE);
                netErrorLayout.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                animLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void applyFilter(primary.FilterOptions calendarFilter) {
        // Filter changes are ignored while the error panel is visible, since pans was emptied on
        // that error.
        if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
        } else {
            // A null or empty filter redisplays the full stored pans through onPansLoaded, which
            // also refreshes the header.
            if (calendarFilter == null || calendarFilter.isEmpty()) {
                this.filterImage.setImageResource(R.mipmap.theme_calendar_select);
                onPansLoaded(pans, false);
            } else {
                this.filterImage.setImageResource(R.mipmap.theme_calendar_select);
                // Filtering reads the stored pans and only updates the adapter; pans itself stays
                // unfiltered for the next filter change.
                List<critic.JetSelf.PrimaryPan> list = filterPans(calendarFilter);
                adapter.shammy(list);
                if (adapter.getItemCount() <= 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    animLayout.setVisibility(View.GONE);
                    emptyTitle.setVisibility(View.VISIBLE);
                    netErrorLayout.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    animLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Returns null, not an empty list, when nothing is loaded. Otherwise it keeps each non-null
     * pan that passes every active criterion below, and it skips any criterion whose collection is
     * null or empty.
     */
    public List<critic.JetSelf.PrimaryPan> filterPans(primary.FilterOptions filter) {
        if (pans == null || pans.isEmpty()) {
            return null;
        }
        List<critic.JetSelf.PrimaryPan> result = new ArrayList<>();
        for (critic.JetSelf.PrimaryPan pan : pans) {
            if (pan == null) {
                continue;
            }
            // Country filter: when any countries are chosen, the pan's interrogator must be one of
            // them.
            if (filter.countries != null && !filter.countries.isEmpty()
                    && !filter.countries.contains(pan.interrogator)) {
                continue;
            }
            // Status filter: both branches require pan.ventrodorsal(); the first drops pans that
            // have a grenadier value, and the second drops pans without one.
            if (patient.JetSelf.ventrodorsal("", "").equals(filter.status)) {
                if (!pan.ventrodorsal() || !TextUtils.isEmpty(pan.grenadier)) {
                    continue;
                }
            } else if (patient.JetSelf.ventrodorsal("", "").equals(filter.status)) {
                if (!pan.ventrodorsal() || TextUtils.isEmpty(pan.grenadier)) {
                    continue;
                }
            }
            if (filter.importances != null && !filter.importances.isEmpty()) {
                // If the list holds this key, pans with backstairs above 3 always pass, while 3 or
                // below need an exact match: with the key plus "2", backstairs 5 and 2 pass and 1
                // is dropped. Without the key backstairs must be listed exactly, e.g. {"3"} keeps
                // 3 and drops 5.
                if (filter.importances.contains(patient.JetSelf.ventrodorsal("", ""))) {
                    if (pan.backstairs <= 3
                            && !filter.importances.contains(String.valueOf(pan.backstairs))) {
                        continue;
                    }
                } else {
                    if (!filter.importances.contains(String.valueOf(pan.backstairs))) {
                        continue;
                    }
                }
            }
            if (filter.categories != null && !filter.categories.isEmpty()) {
                // Category filter: a pan is dropped when one of its three predicates
                // (ventrodorsal, hula, munich) holds and the category key checked alongside it is
                // not in the list.
                if ((!filter.categories.contains(patient.JetSelf.ventrodorsal("", "")) && pan.ventrodorsal()) ||
                        (!filter.categories.contains(patient.JetSelf.ventrodorsal("", "")) && pan.hula()) ||
                        (!filter.categories.contains(patient.JetSelf.ventrodorsal("", "")) && pan.munich())) {
                    continue;
                }
            }
            result.add(pan);
        }
        return result;
    }
}
