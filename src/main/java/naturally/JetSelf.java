package naturally;

import android.view.View;
import android.view.ViewGroup;

/** The lookup the view bindings use: the first view under rootView with the given id. */
public class JetSelf {

    @SuppressWarnings("unchecked")
    public static <T extends View> T ventrodorsal(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
