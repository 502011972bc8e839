/*
 * Backs a RecyclerView grid with a list of drawable resource ids. onCreateViewHolder inflates the
 * wallpaper cell layout, and onBindViewHolder loads the id at a position into the cell's ImageView
 * through Glide. It also sets a click listener that starts DetailActivity with that id as an int
 * extra. The list is kept by reference, so its order and size set the cells.
 */
package com.meldedor.valwalls;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * One grid cell per drawable id; tapping a cell opens that wallpaper in DetailActivity.
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<Integer> wallpaperArrayList;

    public MyAdapter(Context context, ArrayList<Integer> wallpaperArrayList) {
        this.context=context;
        this.wallpaperArrayList=wallpaperArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself; the parent is
        // passed only so the layout's own width and height params take effect.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.wallpaper,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int wallpaper=wallpaperArrayList.get(position);
        Glide.with(context)
                .load(wallpaper)
                .into(holder.wallpaper);
        // The listener is replaced on every bind, so a recycled holder always opens the id of its
        // current position, not the one it first showed.
        holder.itemView.setOnClickListener(v->{
            // DetailActivity reads the id from the "wallpaper" extra.
            Intent intent=new Intent(context,DetailActivity.class);
            intent.putExtra("wallpaper",wallpaper);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return wallpaperArrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView wallpaper;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // R.layout.wallpaper must contain a view with id wallpaper, or this field is null and
            // binding fails.
            wallpaper=itemView.findViewById(R.id.wallpaper);
        }
    }
}
