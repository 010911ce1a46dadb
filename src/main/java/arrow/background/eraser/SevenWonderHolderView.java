package arrow.background.eraser;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Both ids must exist in the inflated layout with these view types, or the casts or later calls
 * fail.
 */
public class SevenWonderHolderView extends RecyclerView.ViewHolder {

    public ImageView imgSevenWonder;
    public RelativeLayout rel_cardList;


    public SevenWonderHolderView(View itemView) {
        super(itemView);

        imgSevenWonder = (ImageView) itemView.findViewById(R.id.imgSevenWonder);
        rel_cardList = (RelativeLayout) itemView.findViewById(R.id.rel_cardList);


    }
}
