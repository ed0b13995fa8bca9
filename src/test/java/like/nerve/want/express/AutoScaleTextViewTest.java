/*
 * Checks that AutoScaleTextView shrinks a line that overflows its width. The width is set midway
 * between the text's measured width at 40px and at 29px, so the text cannot fit at its set size
 * but fits at a smaller one. After measure and layout, the text size must be below 40 and the text
 * must fit the content width. Native graphics mode gives real font measurements.
 */
package like.nerve.want.express;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoScaleTextViewTest {

    @Test
    public void aTextTooWideAtItsSizeButNarrowEnoughElevenPxSmallerIsShrunkToFit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoScaleTextView view = new AutoScaleTextView(activity, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textSize, "40px").build());
        view.setAutoScaleText(true);
        String text = "12345.678";
        // A copy of the view's paint, so measuring at other sizes leaves the view's own paint as
        // it was.
        Paint paint = new Paint(view.getPaint());
        paint.setTextSize(40);
        float full = paint.measureText(text);
        paint.setTextSize(29);
        float smaller = paint.measureText(text);
        // 原字号放不下，小 11px 放得下
        int width = (int) ((full + smaller) / 2) + view.getCompoundPaddingLeft() + view.getCompoundPaddingRight();

        view.setText(text);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, 100);

        // The chosen size isn't pinned: any size under 40 at which the text fits passes.
        assertTrue(view.getTextSize() < 40);
        assertTrue(view.getPaint().measureText(text) <= width - view.getCompoundPaddingLeft() - view.getCompoundPaddingRight());
    }
}
