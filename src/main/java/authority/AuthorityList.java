/*
 * Abstract grouped list whose groups hold GroupItem entries; each constructor only forwards to
 * GroupedList, taking group names as a list or an array.
 */
package authority;

import church.GroupedList;
import law.GroupItem;
import pot.ItemGroup;

import java.util.List;

public abstract class AuthorityList<T extends ItemGroup<? extends GroupItem>> extends GroupedList<T> {

    public AuthorityList(List<String> groupNames,List<T> allData){
        super(groupNames, allData);
    }
    public AuthorityList(){

    }
    public AuthorityList(List<String> groupNames){
        super(groupNames);
    }

    public AuthorityList(String groupNames[],List<T> allData){
        super(groupNames,allData);
    }

}
