/*
 * Hosts a ViewPager whose adapter builds one background-category fragment per page and labels each
 * page from TITLES.
 */
package arrow.background.eraser;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The four background grids, one page each, under their titles.
 */
public class Selectbackground extends AppCompatActivity {
    private static final String[] TITLES = {"Seven Wonders", "Mountains", "Natures", "Places"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectbackground);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions 0 to 2 map to their own fragments and every other position to
                // PlacesFragment. A title added to TITLES without a new case would therefore get
                // another Places page.
                switch (position) {
                    case 0:
                        return new SevenWonderFragment();
                    case 1:
                        return new MountainsFragment();
                    case 2:
                        return new NaturesFragment();
                    default:
                        return new PlacesFragment();
                }
            }

            @Override
            public int getCount() {
                // The page count comes from TITLES, which getPageTitle also indexes, so the titles
                // and the fragment cases must stay in the same order.
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
    }
}
