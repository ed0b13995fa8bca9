/*
 * Plain record of public integer fields and one Name string, with no behaviour.
 */
package wide.wealth.wealth;

public class JournalistMeat {
    public int CodeId;
    public int Id;
    public String Name;
    public int PipsRatio; // 点值比
    public int Direction; // 方向
    public int CreateTime; // 创建时间
    public int Object;
	public int ModiTime;
}
