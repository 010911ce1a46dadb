/*
 * Binds a list of AdItem entries to rows of the tap_adview_listitem layout: Picasso fetches each
 * row's icon from appIcon, and the row's title is set to appName.
 */
package arrow.background.eraser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.support.ItemViewHolder;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * New_Image_Load's grid: each entry's image and name.
 */
public class AdAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    private final Context context;
    private final ArrayList<AdItem> items;

    public AdAdapter(Context context, ArrayList<AdItem> items) {
        this.context = context;
        // The list is kept by reference, not copied, so the caller's later additions show once the
        // adapter is notified.
        this.items = items;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tap_adview_listitem, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Picasso loads asynchronously and, on a recycled row, replaces the load still pending for
        // that view.
        Picasso.with(context).load(items.get(position).appIcon).into(holder.iconView);
        holder.titleView.setText(items.get(position).appName);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
