// Material's BottomNavigationView.OnNavigationItemSelectedListener under another name.
package bottomnav;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public interface BottomNavItemListener extends BottomNavigationView.OnNavigationItemSelectedListener {
}
