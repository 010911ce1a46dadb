package arrow.background.eraser;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

/**
 * Shows drawable resource ids as equal-sized cards, sized from the "screenWidth" preference.
 */
public class SevenWonderAdapter extends RecyclerView.Adapter<SevenWonderHolderView> {

    int layoutResourceId;
    Context context;
    int[] data;
    int img_width, img_height;
    Bitmap bit, bit_final;
    Drawable dr;
    SharedPreferences myPref;
    int no = 0;

    Bitmap card_bit, card_bit_final;
    Drawable card_dr;
    int fix_width, fix_w, final_width;


    public SevenWonderAdapter() {

    }

    public SevenWonderAdapter(Context context, int[] data) {
        this.context = context;
        this.data = data;

        myPref = PreferenceManager.getDefaultSharedPreferences(context);
        img_width = myPref.getInt("screenWidth", 480);

        // Cards are half the width minus 12%, with an 800:450 height. Integer math truncates: a
        // width of 480 gives 240, then 28, so 212 wide, and 212*800/450 gives 376 high.
        fix_width = (img_width / 2);
        fix_w = (fix_width * 12 / 100);
        final_width = (fix_width - fix_w);
        img_height = ((final_width) * 800 / 450);

        // Decoded and scaled once per adapter, then shared as the placeholder for every row.
        bit = (BitmapFactory.decodeResource(context.getResources(), R.drawable.card_list_bg));
        bit_final = Bitmap.createScaledBitmap(bit, final_width, img_height, true);
        dr = new BitmapDrawable(context.getResources(), bit_final);

    }

    @Override
    public SevenWonderHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_seven, parent, false);
        // create ViewHolder

        SevenWonderHolderView viewHolder = new SevenWonderHolderView(v);

        LinearLayout.LayoutParams parms;
        parms = new LinearLayout.LayoutParams((int) final_width, (int) img_height);

        viewHolder.rel_cardList.setLayoutParams(parms);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SevenWonderHolderView holder, int position) {

        // Resizes to the same size as the card container, so images fill the card exactly.
        Picasso.with(context).load(data[position]).noFade().placeholder(dr).resize(final_width, img_height).into(holder.imgSevenWonder);

    }


    @Override
    public int getItemCount() {
        return data.length;
    }
}
