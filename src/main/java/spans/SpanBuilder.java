/*
 * Builds styled text by appending plain, colored or clickable pieces to one SpannableStringBuilder
 * while keeping the same characters in a parallel String. Foreground color spans are kept in maps
 * keyed by color, moved into the used map once placed and moved back for reuse on reset. The span
 * offsets come from the length of the String, so every append must go to both buffers.
 */
package spans;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import spanitem.SpanItem;
import struggle.ActionCallback;

public class SpanBuilder {

    /**
     * The caller reads this through getSpannable, and reset clears it in place instead of
     * replacing it.
     */
    public SpannableStringBuilder spannable = new SpannableStringBuilder();
    public Map<Integer, ForegroundColorSpan> usedForeground = new HashMap<>();
    public Map<Integer, ForegroundColorSpan> cachedForeground = new HashMap<>();
    public Map<Integer, BackgroundColorSpan> usedBackground = new HashMap<>();
    public Map<Integer, BackgroundColorSpan> cachedBackground = new HashMap<>();
    public List<SpanItem> pending = new LinkedList<>();
    public List<SpanItem> pendingRecycled = new LinkedList<>();
    public String text;

    public SpanBuilder() {
        reset();
    }

    /**
     * The span runs from the old text length for the length of the new piece. For example, with
     * text "ab", appending "cde" spans 2 to 5.
     */
    public void appendColored(String partialContent, int color) {
        int spanStart = text.length();
        int spanEnd = partialContent.length();
        text += partialContent;
        spannable.append(partialContent);

        ForegroundColorSpan span = cachedForeground.get(color);
        if (span == null) {
            span = new ForegroundColorSpan(color);
            // When used plus cached spans reach 16, one cached entry is removed; which one depends
            // on HashMap iteration order.
            if (usedForeground.size() + cachedForeground.size() >= 16) {
                // evict one cached span to keep the cache bounded
                Iterator<Map.Entry<Integer, ForegroundColorSpan>> iterator = cachedForeground.entrySet().iterator();
                if (iterator.hasNext()) {
                    iterator.next();
                    iterator.remove();
                }
            }
            cachedForeground.put(color, span);
        }
        // Moving the span into the used map means a second run in the same color before reset gets
        // a new span. Setting the same span object again would move it off the first run.
        span = cachedForeground.remove(color);
        if (span != null) {
            usedForeground.put(color, span);
            spannable.setSpan(span, spanStart, spanStart + spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 清空复用  不必每次new span
     */
    public void reset() {
        spannable.clear();
        spannable.clearSpans();

        int i = 0;
        // At most 16 used spans go back to the cache, and any beyond that are dropped by the clear
        // that follows.
        for (Map.Entry<Integer, ForegroundColorSpan> entry : usedForeground.entrySet()) {
            cachedForeground.put(entry.getKey(), entry.getValue());
            if (++i >= 16) {
                break;
            }
        }
        usedForeground.clear();

        i = 0;
        for (Map.Entry<Integer, BackgroundColorSpan> entry : usedBackground.entrySet()) {
            cachedBackground.put(entry.getKey(), entry.getValue());
            if (++i >= 16) {
                break;
            }
        }
        usedBackground.clear();

        i = 0;
        for (SpanItem s : pending) {
            pendingRecycled.add(s);
            if (++i >= 16) {
                break;
            }
        }
        pending.clear();

        // Offsets restart at zero because later spans are measured from the length of this field.
        text = "";
    }

    /**
     * Appends no text. The span covers the last partialContent.length() characters already
     * present, so the same text must be appended first. For example, with text "see more", passing
     * "more" spans 4 to 8; a piece longer than the text would give a negative start.
     */
    public void appendClickable(String partialContent, final ActionCallback target) {
        int spanStart = text.length();
        int spanEnd = partialContent.length();
        ClickableSpan click = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (target != null) {
                    // The callback always receives 0.
                    target.onAction(0);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Underlining is turned off so the clickable part looks like the surrounding text.
                ds.setUnderlineText(false);
            }
        };

        spannable.setSpan(click, spanStart - spanEnd, spanStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public SpannableStringBuilder getSpannable() {
        return spannable;
    }

    public String getText() {
        return text;
    }

    public void append(String message) {
        // Both buffers grow together so that String lengths stay valid as span offsets.
        text += message;
        spannable.append(message);
    }
}
