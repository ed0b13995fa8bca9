// Stand-in for the native quote engine under the name the margin calculator uses (see recover.JetSelf):
// it knows no product's margin tiers.
package recover;

public class Repository extends JetSelf {

    public static Repository repository;

    public static synchronized Repository getInstance() {
        if (repository == null) {
            repository = new Repository();
        }
        return repository;
    }

    /** 产品的保证金分段（json 数组） */
    public String getJson(int productId) {
        return "";
    }
}
