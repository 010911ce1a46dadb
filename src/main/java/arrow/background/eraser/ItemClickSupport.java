/*
 * Gives a RecyclerView row-click callbacks. As each row view attaches, it receives one shared
 * click listener, which converts the tapped view to its adapter position and forwards both to the
 * registered OnItemClickListener. Attach with addTo, then chain setOnItemClickListener.
 */
package arrow.background.eraser;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps on a RecyclerView's rows. One instance per list, kept in the list's tag
 * R.id.item_click_support.
 */
public class ItemClickSupport {
    public OnItemClickListener onItemClickListener;
    private final RecyclerView recyclerView;

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = recyclerView.getChildAdapterPosition(v);
            // NO_POSITION comes back for a view being removed, or while the adapter has pending
            // changes. Such taps are dropped, as are taps with no listener set.
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClicked(recyclerView, position, v);
            }
        }
    };

    public ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The tag lets addTo find this instance again, so calling addTo twice on one list does not
        // attach a second attach-state listener.
        recyclerView.setTag(R.id.item_click_support, this);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(clickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public static ItemClickSupport addTo(RecyclerView view) {
        ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
        return support != null ? support : new ItemClickSupport(view);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}
