package accountpicker;

import analytics.FragmentViewModelHolder;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment2<VM extends BaseViewModel2> extends Fragment implements ViewModelHolder<VM> {
    protected VM viewModel3;

    private FragmentViewModelHolder<VM> viewModelHolder;

    @Override
    public void A1(Bundle outState) {
        super.A1(outState);
        // The holder's state is saved in the same bundle the fragment saves into.
        viewModelHolder.saveState(outState);
    }

    protected void showToast(String message) {
        Toast.makeText(b0(), message,Toast.LENGTH_LONG).show();
    }
    @Override
    public void e1(Bundle savedInstance) {
        super.e1(savedInstance);
        this.viewModelHolder = new FragmentViewModelHolder<>();
        // viewModel3 stays null until e1 runs; BaseFragment.setTheme checks for that.
        viewModel3 = viewModelHolder.getViewModel(this, savedInstance);
    }
    @Override
    public void j1() {
        super.j1();
        viewModelHolder.release();
    }

    @Override
    public String getTag(Object tag) {
        // Joins the class name and tag with an underscore, e.g. class a.Foo with tag 3 gives
        // "a.Foo_3".
        return getClass().getName() + "_" + tag;
    }

    @Override
    public void u1() {
        super.u1();
        this.viewModelHolder.pause();
    }

    @Override
    public void z1() {
        super.z1();
        this.viewModelHolder.resume();
    }
}
