/*
 * Makes a horizontal list snap page by page after a drag, and reports the page it lands on to a
 * RoadAdapt. When a drag starts, the scroll listener records the scroll offset and the visible
 * item range. When scrolling goes idle, it uses the drag's direction and distance to pick an item,
 * smooth-scrolls to it, and turns that item into a page index. The page index assumes three items
 * per page. Fling is disabled, so each move ends in this snap logic.
 */
package collective.grant.strength.carrier;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import script.provision.adventure.rare.RoadAdapt;

public  class SnapPageRecyclerView extends RecyclerView {

    public boolean dragging = false;
    public int startOffset=0;
    public int endOffset=0;
    public int firstVisible=0;
    public int lastVisible=0;
    public int itemCount=0;
    public int page=0;
    public int span =0;
    public int targetPosition=0;
    public RoadAdapt adapter;
    public SnapPageRecyclerView(Context context) {
        super(context);
    }
    public SnapPageRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public SnapPageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Returning false starts no fling animation. The list stops where the finger lifts, and the
     * idle handler chooses where it settles.
     */
    @Override
    public boolean fling(int velocityX, int velocityY) {
        return false;
    }

    /**
     * Call this only after a LinearLayoutManager has been set, because it is cast here and queried
     * on every drag. Each call adds one more listener.
     */
    public void setProRecyclerScroll(final RoadAdapt adapter) {
        final LinearLayoutManager layoutManager = (LinearLayoutManager) this.getLayoutManager();
        this.adapter = adapter;
        this.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);

                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: { //카드를 스와이핑하고 손을 떼었을 때
                        // Drag state is recorded when dragging begins and consumed here. An idle
                        // event with no drag before it skips the snap but still reports a page.
                        endOffset = view.computeHorizontalScrollOffset();
                        if (dragging) {
                            // An offset of zero means the list is at its very start, so it snaps
                            // to item 0.
                            if (endOffset==0) {
                                view.smoothScrollToPosition(0);
                                targetPosition = 0;
                            } else if (endOffset==startOffset) {
                                // No net movement happened. Near the end, the list jumps to the
                                // last item; elsewhere it stays on the current first item.
                                if (lastVisible+3-span > itemCount) {
                                    view.smoothScrollToPosition(itemCount-1);
                                    targetPosition = itemCount-1-2;
                                } else {
                                    targetPosition = firstVisible;
                                }
                            } else if (endOffset > startOffset) { //오른쪽으로 스와이핑을 했을 때
                                // With items 2 to 6 visible, span is 2 and the target is 6 + 3 − 2
                                // = 7. After a long swipe, targetPosition becomes 5.
                                int target = lastVisible+3-span;

                                int off = endOffset-startOffset;
                                if (target > itemCount) {
                                    target = itemCount-1;
                                    firstVisible = Math.min(firstVisible, itemCount-1);
                                }
                                // Moves of 100 pixels or less are treated as too short to change
                                // page. The list falls back to the item that was first visible.
                                if (off > 100) {
                                    view.smoothScrollToPosition(target);
                                    targetPosition = target-2;
                                } else {
                                    view.smoothScrollToPosition(firstVisible);
                                    targetPosition = firstVisible;
                                }
                            } else {
                                // With items 2 to 6 visible, the target is 2 − 3 + 2 = 1. It is
                                // clamped to 0 when it would go negative.
                                int target = firstVisible-3+span;

                                int off = startOffset-endOffset;
                                if (target < 0) {
                                    target = 0;
                                    lastVisible = 0;
                                }
                                if (off > 100) {
                                    view.smoothScrollToPosition(target);
                                    targetPosition = target;
                                } else {
                                    view.smoothScrollToPosition(lastVisible);
                                    targetPosition = lastVisible-2;
                                    if (targetPosition < 0)
                                        targetPosition = 0;
                                }
                            }
                        }
                        // Three items per page; round up to the page containing the target
                        if (targetPosition%3 != 0) {
                            // For targetPosition 5, 5 % 3 is not zero, so page = 1 + 1 = 2. For
                            // targetPosition 6, page = 2.
                            page = (targetPosition/3)+1;
                        } else {
                            page = (targetPosition/3);
                        }
                        // This runs on every idle state, so the adapter may receive the same page
                        // more than once.
                        SnapPageRecyclerView.this.adapter.onPageSelected(page);
                        dragging = false;
                        break;
                    }
                    case RecyclerView.SCROLL_STATE_DRAGGING: {
                        dragging = true;
                        startOffset = view.computeHorizontalScrollOffset();
                        firstVisible = layoutManager.findFirstVisibleItemPosition();
                        lastVisible = layoutManager.findLastVisibleItemPosition();
                        // span is the visible count minus three. For items 2 to 6, it is 6 − 2 − 2
                        // = 2. The swipe targets use it to step by a page.
                        span = lastVisible-firstVisible-2;
                        break;
                    }
                }
            }
        });

    }
}
