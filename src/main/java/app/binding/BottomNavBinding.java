/*
 * Abstract binding that keeps a relative content container and a BottomNavigationView as public
 * final fields. It declares no view model variable and no inflate method, so callers only read
 * these two fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class BottomNavBinding extends ViewDataBinding {

  protected BottomNavBinding(
    Object bindingComponent,
    View root,
    int localFieldCount,
    RelativeLayout contentContainer,
    BottomNavigationView bottomNav,
    FrameLayout frameLayout
  ) {
    super(bindingComponent, root, localFieldCount);
    this.contentContainer = contentContainer;
    this.bottomNav = bottomNav;
  }

  public final RelativeLayout contentContainer;
  public final BottomNavigationView bottomNav;

}
