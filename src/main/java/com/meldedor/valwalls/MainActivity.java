/*
 * Builds the fixed list of bundled wallpaper drawables and shows it in a two-column scrolling
 * grid. The list holds raw int resource ids, not images, and it is handed together with this
 * activity to MyAdapter when the grid is set up. The grid order is exactly the order in which the
 * ids are added below, so changing what appears first means reordering these calls rather than
 * renaming resources.
 */
package com.meldedor.valwalls;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The ids are listed by hand, so adding a wallpaper needs both the drawable resource and a
        // line here; a grid position follows the order of these calls, not the number in the name.
        ArrayList<Integer> wallpaperArrayList=new ArrayList<>();
        // Entries 5 through 52 come first, then 1 through 4, then 54 through 69, which gives 68
        // ids in all, so the first grid cell holds valwallpaper5.
        wallpaperArrayList.add(R.drawable.valwallpaper5);
        wallpaperArrayList.add(R.drawable.valwallpaper6);
        wallpaperArrayList.add(R.drawable.valwallpaper7);
        wallpaperArrayList.add(R.drawable.valwallpaper8);
        wallpaperArrayList.add(R.drawable.valwallpaper9);
        wallpaperArrayList.add(R.drawable.valwallpaper10);
        wallpaperArrayList.add(R.drawable.valwallpaper11);
        wallpaperArrayList.add(R.drawable.valwallpaper12);
        wallpaperArrayList.add(R.drawable.valwallpaper13);
        wallpaperArrayList.add(R.drawable.valwallpaper14);
        wallpaperArrayList.add(R.drawable.valwallpaper15);
        wallpaperArrayList.add(R.drawable.valwallpaper16);
        wallpaperArrayList.add(R.drawable.valwallpaper17);
        wallpaperArrayList.add(R.drawable.valwallpaper18);
        wallpaperArrayList.add(R.drawable.valwallpaper19);
        wallpaperArrayList.add(R.drawable.valwallpaper20);
        wallpaperArrayList.add(R.drawable.valwallpaper21);
        wallpaperArrayList.add(R.drawable.valwallpaper22);
        wallpaperArrayList.add(R.drawable.valwallpaper23);
        wallpaperArrayList.add(R.drawable.valwallpaper24);
        wallpaperArrayList.add(R.drawable.valwallpaper25);
        wallpaperArrayList.add(R.drawable.valwallpaper26);
        wallpaperArrayList.add(R.drawable.valwallpaper27);
        wallpaperArrayList.add(R.drawable.valwallpaper28);
        wallpaperArrayList.add(R.drawable.valwallpaper29);
        wallpaperArrayList.add(R.drawable.valwallpaper30);
        wallpaperArrayList.add(R.drawable.valwallpaper31);
        wallpaperArrayList.add(R.drawable.valwallpaper32);
        wallpaperArrayList.add(R.drawable.valwallpaper33);
        wallpaperArrayList.add(R.drawable.valwallpaper34);
        wallpaperArrayList.add(R.drawable.valwallpaper35);
        wallpaperArrayList.add(R.drawable.valwallpaper36);
        wallpaperArrayList.add(R.drawable.valwallpaper37);
        wallpaperArrayList.add(R.drawable.valwallpaper38);
        wallpaperArrayList.add(R.drawable.valwallpaper39);
        wallpaperArrayList.add(R.drawable.valwallpaper40);
        wallpaperArrayList.add(R.drawable.valwallpaper41);
        wallpaperArrayList.add(R.drawable.valwallpaper42);
        wallpaperArrayList.add(R.drawable.valwallpaper43);
        wallpaperArrayList.add(R.drawable.valwallpaper44);
        wallpaperArrayList.add(R.drawable.valwallpaper45);
        wallpaperArrayList.add(R.drawable.valwallpaper46);
        wallpaperArrayList.add(R.drawable.valwallpaper47);
        wallpaperArrayList.add(R.drawable.valwallpaper48);
        wallpaperArrayList.add(R.drawable.valwallpaper49);
        wallpaperArrayList.add(R.drawable.valwallpaper50);
        wallpaperArrayList.add(R.drawable.valwallpaper51);
        wallpaperArrayList.add(R.drawable.valwallpaper52);
        wallpaperArrayList.add(R.drawable.valwallpaper1);
        wallpaperArrayList.add(R.drawable.valwallpaper2);
        wallpaperArrayList.add(R.drawable.valwallpaper3);
        wallpaperArrayList.add(R.drawable.valwallpaper4);
        wallpaperArrayList.add(R.drawable.valwallpaper54);
        wallpaperArrayList.add(R.drawable.valwallpaper55);
        wallpaperArrayList.add(R.drawable.valwallpaper56);
        wallpaperArrayList.add(R.drawable.valwallpaper57);
        wallpaperArrayList.add(R.drawable.valwallpaper58);
        wallpaperArrayList.add(R.drawable.valwallpaper59);
        wallpaperArrayList.add(R.drawable.valwallpaper60);
        wallpaperArrayList.add(R.drawable.valwallpaper61);
        wallpaperArrayList.add(R.drawable.valwallpaper62);
        wallpaperArrayList.add(R.drawable.valwallpaper63);
        wallpaperArrayList.add(R.drawable.valwallpaper64);
        wallpaperArrayList.add(R.drawable.valwallpaper65);
        wallpaperArrayList.add(R.drawable.valwallpaper66);
        wallpaperArrayList.add(R.drawable.valwallpaper67);
        wallpaperArrayList.add(R.drawable.valwallpaper68);
        wallpaperArrayList.add(R.drawable.valwallpaper69);

        // The layout set above must contain a view with this id, because the list is attached to
        // it.
        RecyclerView recyclerView=findViewById(R.id.recyclerView);
        // A span count of 2 puts two cells in each row, filled left to right in list order, so 68
        // ids make 34 rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        // The adapter receives this activity as its context and the list built above.
        recyclerView.setAdapter(new MyAdapter(MainActivity.this,wallpaperArrayList));
    }
}
