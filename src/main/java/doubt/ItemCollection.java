/*
 * Holds collection items and reports a weight that is zero unless more than one item is present.
 */
package doubt;

public class ItemCollection extends authority.BaseCollection<bother.CollectionItem> {

    public float weight = 0.8f;

    public float getWeight(){
        if(items.size()<=1){
            return  0f;
        }
        return weight;
    }

    /**
     * 是否多于一项
     */
    public  boolean hasMultiple(){
        return  items.size()>1;
    }
}
