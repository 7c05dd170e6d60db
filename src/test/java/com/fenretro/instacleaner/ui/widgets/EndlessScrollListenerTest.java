/*
 * Feeds EndlessScrollListener scroll events from a three-column grid whose item count and last
 * visible position the test sets directly, and records each page number onLoadMore receives. The
 * sequence shows one load per growth of the list once the view nears its end, with pages counted
 * from 2. After reset(), a list of the earlier size can load again while the page number keeps
 * rising, to 4.
 */
package com.fenretro.instacleaner.ui.widgets;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EndlessScrollListenerTest {
    private int itemCount;
    private int lastVisible;
    private final List<Integer> pages = new ArrayList<>();

    private final GridLayoutManager layoutManager = new GridLayoutManager(RuntimeEnvironment.getApplication(), 3) {
        @Override
        public int getItemCount() {
            return itemCount;
        }

        @Override
        public int findLastVisibleItemPosition() {
            return lastVisible;
        }
    };
    private final RecyclerView view = new RecyclerView(RuntimeEnvironment.getApplication());
    private final EndlessScrollListener listener = new EndlessScrollListener(layoutManager) {
        @Override
        public void onLoadMore(int page) {
            pages.add(page);
        }
    };

    private void scrollTo(int count, int last) {
        itemCount = count;
        lastVisible = last;
        // Each check is a downward scroll of 10 pixels, made with the positions set just before
        // it.
        listener.onScrolled(view, 0, 10);
    }

    @Test
    public void loadsOncePerGrowthNearTheEndAndAgainAfterAReset() {
        scrollTo(21, 5);
        assertEquals(List.of(), pages);
        scrollTo(21, 16);
        scrollTo(21, 20);
        assertEquals(List.of(2), pages);
        scrollTo(41, 20);
        scrollTo(41, 40);
        assertEquals(List.of(2, 3), pages);

        listener.reset();
        scrollTo(21, 20);
        assertEquals(List.of(2, 3, 4), pages);
    }
}
