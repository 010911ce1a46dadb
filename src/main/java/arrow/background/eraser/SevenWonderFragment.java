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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * Two-column grid of fixed images. Tapping one opens BackgroundChangeActivity with that drawable
 * id under "backimg".
 */
public class SevenWonderFragment extends Fragment {
    private View view;
    private Context context;
    int categoryID = 0, subcategoryID = 0;
    String str_card_title;
    SharedPreferences spref;
    String str_list = "",mysub="";
    RecyclerView list_card_all;
    SevenWonderAdapter cardListAllAdapter;
    SevenWonderHolderView viewHolder;
    int click = 0;
    public ProgressBar downProgressbar;

    int[] imgsevenwonder = new int[]{
            R.drawable.dsw1,
            R.drawable.dsw2,
            R.drawable.dsw3,
            R.drawable.dsw4,
            R.drawable.dsw5,
            R.drawable.dsw6,
            R.drawable.dsw7,
            R.drawable.dsw8,
            R.drawable.dsw9,
            R.drawable.dsw10,
            R.drawable.dsw11,
            R.drawable.dsw12,
            R.drawable.dsw13,
            R.drawable.dsw14,
            R.drawable.dsw15
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_seven, container, false);

        context = getActivity();
        spref = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // Sets permitAll on the calling thread, which is the main thread. It stays in effect after
        // this fragment is gone.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // onResume calls this again, so the first showing builds the adapter twice.
        setRecycleView();


        return view;
    }

    private void setRecycleView() {

        list_card_all = (RecyclerView) view.findViewById(R.id.list_card_all);

        list_card_all.setHasFixedSize(true);
        // A frozen layout defers layout requests and drops scroll calls until it is unfrozen.
        list_card_all.setLayoutFrozen(true);

        GridLayoutManager llm = new GridLayoutManager(getActivity(), 2);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        list_card_all.setLayoutManager(llm);

        // Each call makes a new adapter, which decodes and scales the placeholder bitmap again.
        cardListAllAdapter = new SevenWonderAdapter(getActivity(), imgsevenwonder);
        list_card_all.setAdapter(cardListAllAdapter);

        // Set On Item Click Listener
        ItemClickSupport.addTo(list_card_all).setOnItemClickListener(
                new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {

                        // The position indexes the same array the adapter was built from, so the
                        // two stay aligned only while they share imgsevenwonder.
                        Intent iback=new Intent(getActivity(),BackgroundChangeActivity.class);
                        iback.putExtra("backimg",imgsevenwonder[position]);
                        startActivity(iback);


                    }
                }
        );


    }


    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the whole grid on every resume.
        setRecycleView();
    }


    /**
     * Returns false when there is no active network. getActivity() must be non-null here, so the
     * fragment must be attached.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
