/*
 * Shows a two-column vertical grid of eight built-in place backgrounds. A tap opens
 * BackgroundChangeActivity with the chosen drawable's resource ID in the "backimg" extra. The grid
 * is built in setRecycleView, which runs from onCreateView and again from onResume. So every
 * resume replaces the adapter and the click listener.
 */
package arrow.background.eraser;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

public class PlacesFragment extends Fragment {

    public ProgressBar downProgressbar;
    RecyclerView list_card_all;
    SevenWonderAdapter cardListAllAdapter;
    int categoryID = 0, subcategoryID = 0;
    String str_list = "", str_card_title, mysub = "";
    private Context context;
    private View view;
    SharedPreferences spref;
    SevenWonderHolderView viewHolder;

    int click = 0;


    /**
     * Eight drawable IDs in display order; a clicked position is used directly as an index here,
     * so the adapter must show them in the same order.
     */
    int imgplaces[]={R.drawable.dplaces1,R.drawable.dplaces2,R.drawable.dplaces3,R.drawable.dplaces4,R.drawable.dplaces5,R.drawable.dplaces6,R.drawable.dplaces7,R.drawable.dplaces8};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_places, container, false);
        context = getActivity();
        spref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // On API levels above 9, the main thread gets a policy that permits every operation.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        setRecycleView();

        return view;
    }


    private void setRecycleView() {
        list_card_all = (RecyclerView) view.findViewById(R.id.list_card_all);
        list_card_all.setHasFixedSize(true);
        // A frozen list postpones layout requests and does not scroll.
        list_card_all.setLayoutFrozen(true);

        GridLayoutManager llm = new GridLayoutManager(getActivity(), 2);
        llm.setOrientation(GridLayoutManager.VERTICAL);
        list_card_all.setLayoutManager(llm);
        cardListAllAdapter = new SevenWonderAdapter(getActivity(),imgplaces);
        list_card_all.setAdapter(cardListAllAdapter);
        ItemClickSupport.addTo(list_card_all).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                Intent iback = new Intent(getActivity(),BackgroundChangeActivity.class);
                // Sends the resource ID; for example, position 7, the last cell, sends
                // R.drawable.dplaces8.
                iback.putExtra("backimg",imgplaces[position]);
                startActivity(iback);


            }
        });


    }



    @Override
    public void onResume() {
        super.onResume();
        // Comes right after onCreateView on first display, so the grid is built twice then and
        // rebuilt on every later resume.
        setRecycleView();
    }

    /**
     * Returns true when there is an active network that is connected or connecting, otherwise
     * false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

}
