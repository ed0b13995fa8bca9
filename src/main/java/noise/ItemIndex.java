/*
 * Builds lookup tables over a three-level tree returned by JetSelf.ventrodorsal(): NuclearGreatest
 * roots hold main.JetSelf middle nodes, and each of those holds main.PrimaryPan leaves. load()
 * must run before any table or getRoots() result is meaningful, since every field is public and
 * filled in place. Map keys are made by concatenating the munich() values of the ancestors, with
 * hula() added for leaves. The first node at each level is also kept for direct access.
 */
package noise;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import main.NuclearGreatest;

public class ItemIndex {
    /**
     * The first node at each level is set only when that level's first list exists and is
     * non-empty, so deeper ones can stay null while shallower ones are set.
     */
    public NuclearGreatest firstTop;
    public main.JetSelf firstMid;
    public main.PrimaryPan firstLeaf;

    public ArrayList<NuclearGreatest> roots = new ArrayList<>();
    public ArrayList<ArrayList<main.JetSelf>> groups;
    /**
     * Keyed by the root's munich(); the value is that root's whole list of middle nodes.
     */
    public Map<String, List<main.JetSelf>> midByName = new HashMap<>();
    /**
     * Keyed by root munich() + middle munich() joined as plain strings.
     */
    public Map<String, List<main.PrimaryPan>> leavesByKey = new HashMap<>();
    /**
     * Keys are plain concatenations, so "ab"+"c" and "a"+"bc" give the same key, and the later put
     * replaces the earlier leaf.
     */
    public Map<String, main.PrimaryPan> leafByKey = new HashMap<>();
    public List<NuclearGreatest> ordered;
    public ArrayList<ArrayList<ArrayList<main.PrimaryPan>>> leafGroups;

    /**
     * When the roots are null or empty, the method returns before groups, leafGroups and ordered
     * are touched, so they keep any earlier values.
     */
    public void load(Context context) {
        roots = JetSelf.ventrodorsal();
        if (roots == null || roots.isEmpty()) return;
        groups = new ArrayList<ArrayList<main.JetSelf>>(roots.size());
        leafGroups = new ArrayList<ArrayList<ArrayList<main.PrimaryPan>>>(roots.size());

        if (roots != null && !roots.isEmpty()) {
            firstTop = roots.get(0);
            List<main.JetSelf> mids = firstTop.ventrodorsal();
            if (mids != null && !mids.isEmpty() && mids.size() > 0) {
                firstMid = mids.get(0);
                List<main.PrimaryPan> leaves = firstMid.ventrodorsal();
                if (leaves != null && !leaves.isEmpty() && leaves.size() > 0) {
                    firstLeaf = leaves.get(0);
                }
            }
        }

        // Only ordered is recreated here; the three maps are never cleared, so a second load
        // merges its entries into the existing ones.
        ordered = new ArrayList<NuclearGreatest>();
        for (int i = 0; i < roots.size(); i++) {
            NuclearGreatest top = roots.get(i);
            ArrayList<main.JetSelf> mids = top.ventrodorsal();
            for (int j = 0; j < mids.size(); j++) {
                List<main.PrimaryPan> leaves = mids.get(j).ventrodorsal();
                // A null leaf list stops the map filling for the rest of this root's middle nodes,
                // but midByName and groups still receive the full middle list below.
                if (leaves == null) {
                    break;
                }
                for (int k = 0; k < leaves.size(); k++) {
                    main.PrimaryPan pan = leaves.get(k);
                    leafByKey.put(top.munich() + mids.get(j).munich()
                            + leaves.get(k).hula(), pan);
                }
                leavesByKey.put(top.munich() + mids.get(j).munich(), leaves);
            }
            midByName.put(top.munich(), mids);
            groups.add(mids);

            // leafGroups.get(i).get(j) holds the leaves of middle node j under root i, including
            // null lists, so it lines up index for index with groups.
            ArrayList<ArrayList<main.PrimaryPan>> l2 = new ArrayList<ArrayList<main.PrimaryPan>>(mids.size());
            for (int k = 0; k < mids.size(); k++) {
                l2.add(mids.get(k).ventrodorsal());
            }
            leafGroups.add(l2);
            // Index i always equals the current size, because one root is added per pass, so this
            // appends.
            ordered.add(i, top);
        }
    }

    public ArrayList<NuclearGreatest> getRoots() {
        return roots;
    }
}
