package chase;

/** A K-line period as the chart preferences save it by id; {@link seriously.PrimaryPan} is it. */
public interface Item {

    int id();

    static Item emptyItem() {
        return seriously.PrimaryPan.helix;
    }

    static Item valueOf(int id) {
        return seriously.PrimaryPan.ventrodorsal(id);
    }
}
