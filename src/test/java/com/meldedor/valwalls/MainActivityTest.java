/*
 * Checks the main grid: it must use a two-column GridLayoutManager, hold the ids in a fixed order,
 * and open DetailActivity showing the tapped drawable when a cell is tapped. The ids are read back
 * from the intent that each bound cell's click starts.
 */
package com.meldedor.valwalls;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /**
     * Creates and binds a holder for every position outside layout, so off-screen cells are
     * covered too. Each click queues one intent, and getNextStartedActivity removes it, so the
     * list follows position order.
     */
    @Test
    public void gridListsTheWallpapersInCodeOrderInTwoColumns() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // The raw cast lets the test call the generic createViewHolder and bindViewHolder without
        // naming MyAdapter's holder type.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter) grid.getAdapter();
        List<Integer> shown = new ArrayList<>();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            RecyclerView.ViewHolder cell = adapter.createViewHolder(grid, adapter.getItemViewType(position));
            adapter.bindViewHolder(cell, position);
            cell.itemView.performClick();
            shown.add(shadowOf(activity).getNextStartedActivity().getIntExtra("wallpaper", 0));
        }
        // There are 68 entries. The spot checks show that the order is the list's order in code,
        // not numeric: index 0 is valwallpaper5 and index 48 is valwallpaper1.
        assertEquals(68, shown.size());
        assertEquals(R.drawable.valwallpaper5, (int) shown.get(0));
        assertEquals(R.drawable.valwallpaper1, (int) shown.get(48));
        assertEquals(R.drawable.valwallpaper54, (int) shown.get(52));
        assertEquals(R.drawable.valwallpaper69, (int) shown.get(67));
    }

    @Test
    public void tappingACellOpensThatWallpaperFullSize() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // Child 1 is the second cell of the first row after layout, which holds the list's second
        // id, valwallpaper6.
        grid.getChildAt(1).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(R.drawable.valwallpaper6, opened.getIntExtra("wallpaper", 0));

        // Feeds the captured intent to a real DetailActivity to link the grid click to the detail
        // screen.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, opened).setup().get();
        ImageView wallpaper = detail.findViewById(R.id.wallpaper);
        // Glide sets the image after work posted to the main looper, so the looper is run until a
        // drawable appears.
        Idle.until(() -> wallpaper.getDrawable() != null);
        int expected = BitmapFactory.decodeResource(detail.getResources(), R.drawable.valwallpaper6).getPixel(0, 0);
        assertEquals(expected, ((BitmapDrawable) wallpaper.getDrawable()).getBitmap().getPixel(0, 0));
    }
}
