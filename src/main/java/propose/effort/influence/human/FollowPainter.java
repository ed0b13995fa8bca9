package propose.effort.influence.human;

import java.util.HashMap;

/** {@link BaseParams} under its machine-given names: ventrodorsal() builds the map, hula(map) adds a request's own values. */
public class FollowPainter extends BaseParams {

    public HashMap<String, String> ventrodorsal() {
        return toMap();
    }

    @Override
    public void onBuild(HashMap<String, String> data) {
        hula(data);
    }

    public void hula(HashMap<String, String> params) {
    }
}
