/*
 * Pins the selection and paging rules of UserAdapter and PagingUserAdapter by calling them
 * directly and reading counts, flags and items back. Each adapter keeps a footer row after its
 * users, so item counts run one above the user count, and calls aimed at the footer's position
 * change nothing. anySelected keeps the latest value the selection callback received, which the
 * tests use to check that it reports whether any row is still selected.
 */
package com.fenretro.instacleaner.ui.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenretro.instacleaner.model.http.entities.User;
import com.fenretro.instacleaner.ui.model.ListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SelectionRulesTest {
    private boolean anySelected;

    private static ArrayList<User> users(int count) {
        ArrayList<User> users = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            User user = new User();
            user.setId(100 + i);
            users.add(user);
        }
        return users;
    }

    private UserAdapter<User> adapter(int count) {
        return new UserAdapter<>(users(count), on -> anySelected = on, 0, 0, 0);
    }

    @Test
    public void countsFollowEachWayOfSelecting() {
        UserAdapter<User> adapter = adapter(6);
        adapter.toggleItem(1);
        adapter.toggleItem(1);
        assertEquals(0, adapter.getSelectedCount());
        assertFalse(anySelected);

        adapter.toggleItem(5);
        adapter.selectAll();
        // Repeating selectAll keeps the count at six, because the footer is never selected.
        adapter.selectAll();
        assertEquals(6, adapter.getSelectedCount());
        adapter.deselectAll();
        assertEquals(0, adapter.getSelectedCount());
        assertFalse(anySelected);

        adapter.toggleItem(0);
        // toggleAll flips each user row, so row 0 alone selected becomes rows 1 to 5 selected.
        adapter.toggleAll();
        assertEquals(5, adapter.getSelectedCount());
        assertFalse(adapter.items.get(0).isSelected());
        assertTrue(anySelected);
    }

    @Test
    public void aLongPressSelectsUpToItsItemAndNotOnTheFooter() {
        UserAdapter<User> adapter = adapter(6);
        adapter.toggleItem(1);
        // With row 1 selected, this leaves rows 0 to 3 selected and row 4 not, four in all.
        adapter.selectUpTo(3);
        assertEquals(4, adapter.getSelectedCount());
        assertFalse(adapter.items.get(4).isSelected());

        UserAdapter<User> other = adapter(6);
        // Six users put the footer at position 6, so nothing is selected.
        other.selectUpTo(6);
        assertEquals(0, other.getSelectedCount());
        assertFalse(anySelected);
    }

    @Test
    public void selectedItemsComeLastFirstSoRemovingThemInOrderKeepsPositions() {
        UserAdapter<User> adapter = adapter(6);
        adapter.toggleItem(1);
        adapter.toggleItem(4);
        ArrayList<ListItem> selected = adapter.getSelectedItems();
        assertEquals(2, selected.size());
        // The highest position comes first: row 4 (id 104, since ids start at 100) comes before
        // row 1.
        assertEquals(4, selected.get(0).getPosition());
        assertEquals(104, selected.get(0).getId());
        for (ListItem item : selected) {
            // Removing row 4 before row 1 keeps row 1's stored position valid; the other order
            // would first shift row 4 down to 3.
            adapter.removeItem(item.getPosition());
        }
        assertEquals(0, adapter.getSelectedCount());
        assertEquals(5, adapter.getItemCount());
        assertEquals(102, adapter.items.get(1).getId());
    }

    @Test
    public void pagesAppendAndAReplaceStartsTheSelectionOver() {
        UserAdapter<User> adapter = adapter(3);
        adapter.toggleItem(0);
        adapter.addItems(users(2), false);
        // Three users, two appended and the footer make six; row 5 below is then the footer, which
        // removeItem leaves in place.
        assertEquals(6, adapter.getItemCount());
        adapter.removeItem(5);
        assertEquals(6, adapter.getItemCount());

        // Replacing drops the old rows and their selection, and hasMore takes the passed true.
        adapter.replaceItems(users(4), true);
        assertEquals(5, adapter.getItemCount());
        assertEquals(0, adapter.getSelectedCount());
        assertTrue(adapter.hasMore);
    }

    @Test
    public void theWholeFollowingListIsRevealedThirtySixAtATime() {
        PagingUserAdapter<User> adapter = new PagingUserAdapter<>(users(100), on -> anySelected = on, 0, 0, 0);
        // Only the first 36 of 100 users show, plus the footer; each addItems with null reveals 36
        // more until all 100 are out.
        assertEquals(37, adapter.getItemCount());
        assertTrue(adapter.hasMore);
        adapter.addItems(null, false);
        assertEquals(73, adapter.getItemCount());
        adapter.addItems(null, false);
        assertEquals(101, adapter.getItemCount());
        assertFalse(adapter.hasMore);
        // With 40 users, more than one page of 36, hasMore is true even though false was passed.
        adapter.replaceItems(users(40), false);
        assertEquals(37, adapter.getItemCount());
        assertTrue(adapter.hasMore);

        PagingUserAdapter<User> small = new PagingUserAdapter<>(users(20), on -> anySelected = on, 0, 0, 0);
        assertEquals(21, small.getItemCount());
        assertFalse(small.hasMore);
        small.removeItem(20);
        assertEquals(21, small.getItemCount());
    }
}
