/*
 * Binding for a page with a toolbar, an app bar and a web view, which binds no data. It has no
 * variables and no observed fields, so its dirty flag only reports pending work until the first
 * executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ifactorconsulting.acelectric.R;

public class WebViewActivityBinding extends WebPageBinding
{
   private static final IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   private final LinearLayout mRootLayout;
   private long mDirtyFlags;
   static
   {
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      // Slots 1 to 3 receive the app bar layout, toolbar and web view by id; slot 0 is the tagged
      // root layout.
      sViewsWithIds.put(R.id.toolbar_layout, 1);
      sViewsWithIds.put(R.id.toolbar, 2);
      sViewsWithIds.put(R.id.webView, 3);
   }

   public WebViewActivityBinding(DataBindingComponent component, View root)
   {
      this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
   }

   private WebViewActivityBinding(DataBindingComponent component, View root, Object[] bindings)
   {
      // The local field count is 0 because nothing is observed, which is why onFieldChange always
      // returns false.
      super(component, root, 0, (Toolbar)bindings[2], (AppBarLayout)bindings[1],
              (WebView)bindings[3]);
      mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
      mRootLayout = (LinearLayout)bindings[0];
      mRootLayout.setTag(null);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public boolean hasPendingBindings()
   {
      synchronized(this)
      {
         boolean result = mDirtyFlags != 0L;
         return result;
      }
   }

   @Override
   public void invalidateAll()
   {
      synchronized(this)
      {
         mDirtyFlags = 1L;
      }

      requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
   {
      switch(localFieldId)
      {
         default:
         break;
      }

      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable)
   {
      // Returns true for every variable id without storing the value.
      boolean result = true;
      return result;
   }

   @Override
   protected void executeBindings()
   {
      synchronized(this)
      {
         // With nothing to bind, executing only clears the flag, so hasPendingBindings turns
         // false.
         mDirtyFlags = 0L;
      }

   }
}
