// Material's NavigationView.OnNavigationItemSelectedListener under another name.
package navdrawer;

import com.google.android.material.navigation.NavigationView;

public interface NavDrawerItemListener extends NavigationView.OnNavigationItemSelectedListener {
}
